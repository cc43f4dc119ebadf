/*
 * Finds which rectangular regions cover a point on a 128 by 128 grid and reports presses to a
 * callback. The constructor compresses all region edges into a coarse grid. boundaryMasks turns an
 * x or y coordinate into a cell number, rowCounts holds the cell count per axis, and cellIndexes
 * lists the regions covering each cell. A press then costs two mask reads and one array read
 * through lookupCellIndexes, followed by one callback per covering region. Region bounds are
 * inclusive and clamped to 0..127.
 */
package app;

public final class RegionHitDispatcher implements PointListener {
    private Region[] regions;
    private RegionCallback callback;
    private boolean pressEnabled;
    private boolean releaseEnabled;
    /**
     * Per axis, maps each coordinate 0..128 to its cell number along that axis. The value is -1
     * before the first region edge and from the last edge on. The constructor builds it in place.
     */
    private byte[][] boundaryMasks;
    /**
     * Number of cells per axis, x then y; their product sizes cellIndexes.
     */
    private int[] rowCounts;
    /**
     * Row-major list, per cell, of the indexes of the regions covering it, in ascending order;
     * null for a cell no region covers.
     */
    private int[][] cellIndexes;

    public RegionHitDispatcher(Region[] regions, RegionCallback callback) {
        this.pressEnabled = false;
        this.releaseEnabled = false;
        this.regions = regions;
        this.callback = callback;

        // pressEnabled ends up true whenever the array holds at least one region; an empty array
        // leaves it false.
        int regionCount = this.regions.length;
        for (int i = 0; i < regionCount; i++) {
            boolean active = this.regions[i].active;
            this.pressEnabled = true;
        }

        this.boundaryMasks = new byte[2][129];
        this.rowCounts = new int[this.boundaryMasks.length];

        // Mark the region edges on both axes (coordinates are clamped to 0..127)
        for (Region region : this.regions) {
            int minX = region.minX;
            int maxX = region.maxX;
            int minY = region.minY;
            int maxY = region.maxY;
            // Regions with a min above their max are skipped here and in the second pass. Clamping
            // happens after this check, so a region lying wholly at negative x still covers column
            // 0.
            if (minX <= maxX && minY <= maxY) {
                if (minX < 0) minX = 0;
                else if (minX > 127) minX = 127;
                if (maxX < 0) maxX = 0;
                else if (maxX > 127) maxX = 127;
                if (minY < 0) minY = 0;
                else if (minY > 127) minY = 127;
                if (maxY < 0) maxY = 0;
                else if (maxY > 127) maxY = 127;
                // An edge is marked at the first covered coordinate and one past the last; a max
                // of 127 marks index 128, which is why each mask has 129 slots.
                this.boundaryMasks[0][minX] = 1;
                this.boundaryMasks[0][maxX + 1] = 1;
                this.boundaryMasks[1][minY] = 1;
                this.boundaryMasks[1][maxY + 1] = 1;
            }
        }

        // Turn the edge marks into cell numbers per coordinate; -1 means outside every region
        int index;
        for (index = 0; index < this.boundaryMasks.length; ++index) {
            int length = this.boundaryMasks[index].length;
            int counter = -1;

            int position;
            // Backward pass: everything from the last edge mark to the end becomes -1, and with no
            // marks at all the whole mask does.
            for (position = length - 1; position >= 0; --position) {
                if (this.boundaryMasks[index][position] == 1) {
                    this.boundaryMasks[index][position] = -1;
                    break;
                }
                this.boundaryMasks[index][position] = -1;
            }

            // Forward pass: each mark opens a new cell, and the -1 left by the backward pass ends
            // the scan. Example: regions at x 0..9 and 5..14 mark 0, 5, 10 and 15. That gives cell
            // 0 for 0..4, cell 1 for 5..9, cell 2 for 10..14, -1 from 15 on, and a count of 3.
            // With no regions the count is 0.
            for (position = 0; position < length; ++position) {
                if (this.boundaryMasks[index][position] != 0) {
                    ++counter;
                    if (this.boundaryMasks[index][position] == -1) {
                        break;
                    }
                }
                this.boundaryMasks[index][position] = (byte) counter;
            }

            this.rowCounts[index] = counter;
        }

        // Record for every grid cell the indexes of the regions covering it
        this.cellIndexes = new int[this.rowCounts[0] * this.rowCounts[1]][];
        // Counts every region, skipped ones included, so stored indexes match positions in
        // regions.
        int regionIndex = 0;

        for (Region region : this.regions) {
            int minX = region.minX;
            int maxX = region.maxX;
            int minY = region.minY;
            int maxY = region.maxY;
            if (minX > maxX || minY > maxY) {
                ++regionIndex;
                continue;
            }

            if (minX < 0) minX = 0;
            else if (minX > 127) minX = 127;
            if (maxX < 0) maxX = 0;
            else if (maxX > 127) maxX = 127;
            if (minY < 0) minY = 0;
            else if (minY > 127) minY = 127;
            if (maxY < 0) maxY = 0;
            else if (maxY > 127) maxY = 127;

            // minX always lands on a mark inside the span. maxX+1 may be the last mark, whose -1
            // means the region reaches the final cell.
            byte x1 = this.boundaryMasks[0][minX];
            byte x2 = this.boundaryMasks[0][maxX + 1];
            byte y1 = this.boundaryMasks[1][minY];
            byte y2 = this.boundaryMasks[1][maxY + 1];

            int xEnd = x2 == -1 ? this.rowCounts[0] : x2;
            int yEnd = y2 == -1 ? this.rowCounts[1] : y2;

            for (int y = y1; y < yEnd; ++y) {
                // Cells are stored row-major, as y times the x cell count plus x; the inner loop
                // walks one row by incrementing.
                int cellIndex = y * this.rowCounts[0] + x1;

                for (int x = x1; x < xEnd; ++x) {
                    int[] existing = this.cellIndexes[cellIndex];
                    if (existing == null) {
                        existing = new int[1];
                        existing[0] = regionIndex;
                        this.cellIndexes[cellIndex] = existing;
                    } else {
                        // Appending copies the old list into one a slot longer; since regions are
                        // processed in order, each list stays ascending and holds no duplicates.
                        int[] newArray = new int[existing.length + 1];
                        newArray[existing.length] = regionIndex;
                        for (index = 0; index < existing.length; ++index) {
                            newArray[index] = existing[index];
                        }
                        this.cellIndexes[cellIndex] = newArray;
                    }
                    ++cellIndex;
                }
            }

            ++regionIndex;
        }
    }

    private int[] lookupCellIndexes(int x, int y) {
        // Points outside 0..127 on either axis, or outside the span of region edges, yield null. A
        // cell inside the span that no region covers also yields null, since its entry was never
        // filled.
        if (x >= 0 && x < 128 && y >= 0 && y < 128) {
            byte cellX = this.boundaryMasks[0][x];
            byte cellY = this.boundaryMasks[1][y];
            return (cellX != -1 && cellY != -1) ? this.cellIndexes[cellX + cellY * this.rowCounts[0]] : null;
        } else {
            return null;
        }
    }

    @Override
    public final void onPointReleased(int x, int y) {
        if (!this.releaseEnabled) {
            return;
        } else {
            // Release events use the same lookup as presses, and only once releaseEnabled is set.
            int[] regionIndexes = this.lookupCellIndexes(x, y);
            if (regionIndexes == null) {
                return;
            } else {
                for (int regionIndex : regionIndexes) {
                    boolean active = this.regions[regionIndex].active;
                }
            }
        }
    }

    @Override
    public final void onPointPressed(int x, int y) {
        if (!this.pressEnabled) {
            return;
        } else {
            int[] regionIndexes = this.lookupCellIndexes(x, y);
            if (regionIndexes == null) {
                return;
            } else {
                for (int regionIndex : regionIndexes) {
                    boolean active = this.regions[regionIndex].active;
                    // Calls the callback once per covering region, in ascending index order, so a
                    // point in overlapping regions triggers several calls.
                    this.callback.onRegionPressed(regionIndex);
                }
            }
        }
    }
}
