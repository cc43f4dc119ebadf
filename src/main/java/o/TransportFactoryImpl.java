/*
 * Builds a FileConnectionSpec from a SpecConfig's version, file supplier, name and options.
 */
package o;

public final class TransportFactoryImpl implements SpecFactory {
  @Override
  public final ConnectionSpec create(SpecConfig config) {
    return new FileConnectionSpec(config.version, config.fileSupplier, config.name, config.options);
  }
}
