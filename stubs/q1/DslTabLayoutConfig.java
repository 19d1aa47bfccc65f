// Stands for angcyo's DslTabLayoutConfig (R8 package q1; not served here): the tab layout's settings;
// here only the select listener is set.
package q1;

import com.angcyo.tablayout.DslTabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public class DslTabLayoutConfig {
    /** onSelectIndexChange(fromIndex, selectIndexList, reselect, fromUser) */
    public Function4<Integer, List<Integer>, Boolean, Boolean, Unit> d_4;

    public DslTabLayoutConfig(DslTabLayout tabLayout) {
    }
}
