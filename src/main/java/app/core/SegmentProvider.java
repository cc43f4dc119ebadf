/*
 * Supplies batches of Segment values; Segment itself declares no fields.
 */
package app.core;

import java.util.List;

public interface SegmentProvider {

  final class Segment {
  }

  List<Segment> getSegments();

}
