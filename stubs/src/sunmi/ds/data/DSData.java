// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): a data or command message.
package sunmi.ds.data;

public class DSData {
    public enum DataType {
        DATA, CMD
    }

    public DataType dataType;
    public String data;
}
