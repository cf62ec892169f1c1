// Stand-in for esafirm ImagePicker (not served here): when the picker returns; ALL returns right after a pick.
package com.esafirm.imagepicker.features;

public enum ReturnMode {
    ALL
}
