package thresholds;

/**
 * Base of the screens that show a web page to accept (terms of use, privacy policy).
 */
public abstract class BaseWebActivity extends BaseActivity {
}
