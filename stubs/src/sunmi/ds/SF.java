// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): its constants.
package sunmi.ds;

public class SF {
    /**
     * Package of the display-side app that shows packets.
     */
    public static final String DSD_PACKNAME = "sunmi.ds.display";
}
