package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The plain base of the app's simpler screens (splash, sign-up, password reset, crop, full-screen
 * image, mock location): an AppCompatActivity.
 */
public class BaseActivity2 extends AppCompatActivity {
}
