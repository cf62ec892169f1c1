// Stand-in for the Sunmi T1 customer-display SDK sunmi.ds (not served here): received files.
package sunmi.ds.data;

public class DSFiles {
}
