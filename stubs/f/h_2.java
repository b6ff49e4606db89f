// A bridge to androidx.appcompat.app.AppCompatActivity, not rebuilt: s() wraps its support action
// bar and up navigation is handed to u().
package f;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    public u_2 s() {
        return new u_2(getSupportActionBar());
    }

    public boolean u() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return u();
    }
}
