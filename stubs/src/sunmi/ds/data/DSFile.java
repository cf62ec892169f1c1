// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): a received file.
package sunmi.ds.data;

public class DSFile {
    public String path;
}
