/*
 * Wraps another parser factory so that each parser it creates, from either overload, comes back
 * inside a FilteringParser that holds the same list of filter keys.
 */
package app;

import java.util.List;

public final class FilteringParserFactory
  implements ParserFactory
{
  private final List<FilterKey> mappers;
  private final ParserFactory source;
  
  public FilteringParserFactory(ParserFactory source, List<FilterKey> mappers)
  {
    this.source = source;
    this.mappers = mappers;
  }
  
  @Override
  public final LoadTask.Parser<Manifest> createParser()
  {
    return new FilteringParser<>(source.createParser(), mappers);
  }
  
  @Override
  public final LoadTask.Parser<Manifest> createParser(ParentManifest parent, PreviousManifest previous)
  {
    // Parent and previous manifests go unchanged to the source factory.
    return new FilteringParser<>(source.createParser(parent, previous), mappers);
  }
}
