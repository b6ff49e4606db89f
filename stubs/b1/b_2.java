// A bridge to androidx.multidex.MultiDexApplication, the app class's base; not rebuilt.
package b1;

import androidx.multidex.MultiDexApplication;

public class b_2 extends MultiDexApplication {
}
