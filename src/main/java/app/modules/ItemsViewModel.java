package app.modules;

import androidx.lifecycle.ViewModel;

/**
 * The fragment_topic layout's variable. The layout binds none of its values, so it holds nothing.
 */
public class ItemsViewModel extends ViewModel {
}
