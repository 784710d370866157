/*
 * Takes a three-character line code and pads it on the right with one '0' to four characters, so
 * "12A" becomes "12A0". It then passes the result through hexToBytes into a LineCodeFormat and
 * fills the bus, tram and metro fields from values read from it. Any other input leaves all three
 * fields null.
 */
package unnamed;

import org.apache.commons.lang3.StringUtils;

public final class LineCodeLookup extends LineLookupBase {
    public BusLineInfo busLineInfo;
    public TramLineInfo tramLineInfo;
    public MetroLineInfo metroLineInfo;

    public LineCodeLookup(String str) {
        if (str != null && str.length() == 3) {
            LineCodeFormat lineCodeFormat = new LineCodeFormat(CommonUtils3.hexToBytes(StringUtils.rightPad(str, 4, "0")));
            busLineInfo = (BusLineInfo) CodeRegistry.findByCode((int) lineCodeFormat.readValue(), BusLineInfo.class);
            tramLineInfo = (TramLineInfo) CodeRegistry.findByCode((int) lineCodeFormat.readValue(), TramLineInfo.class);
            metroLineInfo = (MetroLineInfo) CodeRegistry.findByCode((int) lineCodeFormat.readValue(), MetroLineInfo.class);
        }
    }
}
