// Stand-in for AndroidPicker's linkage listener: told the three selected items whenever a wheel
// of the linked picker changes.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnLinkageSelectedListener {

    void onLinkageSelected(Object first, Object second, Object third);
}
