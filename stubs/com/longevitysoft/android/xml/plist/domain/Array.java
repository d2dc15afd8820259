// Stand-in for the longevitysoft PList parser's array type (not the real library): a plist array,
// read with size() and get(i).
package com.longevitysoft.android.xml.plist.domain;

import java.util.ArrayList;

public class Array extends ArrayList<Object> {
}
