/*
 * Builds a fixed table from numeric barcode prefixes to country-code labels, kept in two parallel
 * public lists where position i of intervals pairs with position i of prefixes. The lists start
 * empty and are filled by populate, which does nothing once any interval is present, so it can be
 * called repeatedly but must run at least once before reading. The table has gaps, such as 20 to
 * 29, 40 to 59 and 140 to 299, where no entry applies.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Table mapping barcode prefix ranges to country codes.</p>
 */
public final class BarcodeCountryTable {

  /**
   * Shared label for the two entries starting at 0 and 60, so both rows carry the same text.
   */
  private static final String WORLD = "US/CA";

  /**
   * Each array holds one value for a single prefix or two values bounding a range; {400,440} is
   * bounded by 400 and 440, while {380} names only 380.
   */
  public final List<int[]> intervals = new ArrayList<int[]>();
  /**
   * Labels in the same order as intervals, so both lists must grow together; labels repeat, such
   * as JP for 450 to 459 and 490 to 499, so a label does not identify one entry.
   */
  public final List<String> prefixes = new ArrayList<String>();

  /**
   * Synchronized so two threads calling at once cannot both see an empty list and append every row
   * twice.
   */
  public synchronized void populate() {
    // Already filled: return without adding, keeping a second call from duplicating rows.
    if (!intervals.isEmpty()) {
      return;
    }
    // v only names the latest array; every row allocates a new one, so earlier entries are not
    // changed by the next assignment.
    int[] v;
    // Rows are appended in ascending, non-overlapping order of their first value, from 0 up to
    // 958, so any prefix matches at most one row.
    v = new int[] {0,19}; intervals.add(v); prefixes.add(WORLD);
    v = new int[] {30,39}; intervals.add(v); prefixes.add("US");
    v = new int[] {60,139}; intervals.add(v); prefixes.add(WORLD);
    v = new int[] {300,379}; intervals.add(v); prefixes.add("FR");
    // Single-value rows such as 380, 383, 385 and 387 leave 381, 382, 384 and 386 without a label.
    v = new int[] {380}; intervals.add(v); prefixes.add("BG");
    v = new int[] {383}; intervals.add(v); prefixes.add("SI");
    v = new int[] {385}; intervals.add(v); prefixes.add("HR");
    v = new int[] {387}; intervals.add(v); prefixes.add("BA");
    v = new int[] {400,440}; intervals.add(v); prefixes.add("DE");
    v = new int[] {450,459}; intervals.add(v); prefixes.add("JP");
    v = new int[] {460,469}; intervals.add(v); prefixes.add("RU");
    v = new int[] {471}; intervals.add(v); prefixes.add("TW");
    v = new int[] {474}; intervals.add(v); prefixes.add("EE");
    v = new int[] {475}; intervals.add(v); prefixes.add("LV");
    v = new int[] {476}; intervals.add(v); prefixes.add("AZ");
    v = new int[] {477}; intervals.add(v); prefixes.add("LT");
    v = new int[] {478}; intervals.add(v); prefixes.add("UZ");
    v = new int[] {479}; intervals.add(v); prefixes.add("LK");
    v = new int[] {480}; intervals.add(v); prefixes.add("PH");
    v = new int[] {481}; intervals.add(v); prefixes.add("BY");
    v = new int[] {482}; intervals.add(v); prefixes.add("UA");
    v = new int[] {484}; intervals.add(v); prefixes.add("MD");
    v = new int[] {485}; intervals.add(v); prefixes.add("AM");
    v = new int[] {486}; intervals.add(v); prefixes.add("GE");
    v = new int[] {487}; intervals.add(v); prefixes.add("KZ");
    v = new int[] {489}; intervals.add(v); prefixes.add("HK");
    // A second JP range; with 450 to 459 above, two separate rows map to the same label.
    v = new int[] {490,499}; intervals.add(v); prefixes.add("JP");
    v = new int[] {500,509}; intervals.add(v); prefixes.add("GB");
    v = new int[] {520}; intervals.add(v); prefixes.add("GR");
    v = new int[] {528}; intervals.add(v); prefixes.add("LB");
    v = new int[] {529}; intervals.add(v); prefixes.add("CY");
    v = new int[] {531}; intervals.add(v); prefixes.add("MK");
    v = new int[] {535}; intervals.add(v); prefixes.add("MT");
    v = new int[] {539}; intervals.add(v); prefixes.add("IE");
    // A row can carry a slash-joined label, as here and in WORLD, rather than a single code.
    v = new int[] {540,549}; intervals.add(v); prefixes.add("BE/LU");
    v = new int[] {560}; intervals.add(v); prefixes.add("PT");
    v = new int[] {569}; intervals.add(v); prefixes.add("IS");
    v = new int[] {570,579}; intervals.add(v); prefixes.add("DK");
    v = new int[] {590}; intervals.add(v); prefixes.add("PL");
    v = new int[] {594}; intervals.add(v); prefixes.add("RO");
    v = new int[] {599}; intervals.add(v); prefixes.add("HU");
    // A two-value range can be as narrow as two numbers, here 600 and 601.
    v = new int[] {600,601}; intervals.add(v); prefixes.add("ZA");
    v = new int[] {603}; intervals.add(v); prefixes.add("GH");
    v = new int[] {608}; intervals.add(v); prefixes.add("BH");
    v = new int[] {609}; intervals.add(v); prefixes.add("MU");
    v = new int[] {611}; intervals.add(v); prefixes.add("MA");
    v = new int[] {613}; intervals.add(v); prefixes.add("DZ");
    v = new int[] {616}; intervals.add(v); prefixes.add("KE");
    v = new int[] {618}; intervals.add(v); prefixes.add("CI");
    v = new int[] {619}; intervals.add(v); prefixes.add("TN");
    v = new int[] {621}; intervals.add(v); prefixes.add("SY");
    v = new int[] {622}; intervals.add(v); prefixes.add("EG");
    v = new int[] {624}; intervals.add(v); prefixes.add("LY");
    v = new int[] {625}; intervals.add(v); prefixes.add("JO");
    v = new int[] {626}; intervals.add(v); prefixes.add("IR");
    v = new int[] {627}; intervals.add(v); prefixes.add("KW");
    v = new int[] {628}; intervals.add(v); prefixes.add("SA");
    v = new int[] {629}; intervals.add(v); prefixes.add("AE");
    v = new int[] {640,649}; intervals.add(v); prefixes.add("FI");
    v = new int[] {690,695}; intervals.add(v); prefixes.add("CN");
    v = new int[] {700,709}; intervals.add(v); prefixes.add("NO");
    v = new int[] {729}; intervals.add(v); prefixes.add("IL");
    v = new int[] {730,739}; intervals.add(v); prefixes.add("SE");
    v = new int[] {740}; intervals.add(v); prefixes.add("GT");
    v = new int[] {741}; intervals.add(v); prefixes.add("SV");
    v = new int[] {742}; intervals.add(v); prefixes.add("HN");
    v = new int[] {743}; intervals.add(v); prefixes.add("NI");
    v = new int[] {744}; intervals.add(v); prefixes.add("CR");
    v = new int[] {745}; intervals.add(v); prefixes.add("PA");
    v = new int[] {746}; intervals.add(v); prefixes.add("DO");
    v = new int[] {750}; intervals.add(v); prefixes.add("MX");
    v = new int[] {754,755}; intervals.add(v); prefixes.add("CA");
    v = new int[] {759}; intervals.add(v); prefixes.add("VE");
    v = new int[] {760,769}; intervals.add(v); prefixes.add("CH");
    v = new int[] {770}; intervals.add(v); prefixes.add("CO");
    v = new int[] {773}; intervals.add(v); prefixes.add("UY");
    v = new int[] {775}; intervals.add(v); prefixes.add("PE");
    v = new int[] {777}; intervals.add(v); prefixes.add("BO");
    v = new int[] {779}; intervals.add(v); prefixes.add("AR");
    v = new int[] {780}; intervals.add(v); prefixes.add("CL");
    v = new int[] {784}; intervals.add(v); prefixes.add("PY");
    // PE appears again here after 775, so its prefixes are not contiguous.
    v = new int[] {785}; intervals.add(v); prefixes.add("PE");
    v = new int[] {786}; intervals.add(v); prefixes.add("EC");
    v = new int[] {789,790}; intervals.add(v); prefixes.add("BR");
    v = new int[] {800,839}; intervals.add(v); prefixes.add("IT");
    v = new int[] {840,849}; intervals.add(v); prefixes.add("ES");
    v = new int[] {850}; intervals.add(v); prefixes.add("CU");
    v = new int[] {858}; intervals.add(v); prefixes.add("SK");
    v = new int[] {859}; intervals.add(v); prefixes.add("CZ");
    v = new int[] {860}; intervals.add(v); prefixes.add("YU");
    v = new int[] {865}; intervals.add(v); prefixes.add("MN");
    v = new int[] {867}; intervals.add(v); prefixes.add("KP");
    v = new int[] {868,869}; intervals.add(v); prefixes.add("TR");
    v = new int[] {870,879}; intervals.add(v); prefixes.add("NL");
    v = new int[] {880}; intervals.add(v); prefixes.add("KR");
    v = new int[] {885}; intervals.add(v); prefixes.add("TH");
    v = new int[] {888}; intervals.add(v); prefixes.add("SG");
    v = new int[] {890}; intervals.add(v); prefixes.add("IN");
    v = new int[] {893}; intervals.add(v); prefixes.add("VN");
    v = new int[] {896}; intervals.add(v); prefixes.add("PK");
    v = new int[] {899}; intervals.add(v); prefixes.add("ID");
    v = new int[] {900,919}; intervals.add(v); prefixes.add("AT");
    v = new int[] {930,939}; intervals.add(v); prefixes.add("AU");
    v = new int[] {940,949}; intervals.add(v); prefixes.add("NZ");
    v = new int[] {955}; intervals.add(v); prefixes.add("MY");
    // Last row; values above 958 match nothing.
    v = new int[] {958}; intervals.add(v); prefixes.add("MO");
  }

}
