/*
 * Adapts a click into a ClickHandler call that also carries a fixed integer sourceId, so one
 * handler can serve many views and tell them apart.
 */
package app.ce.listeners;

import android.view.View;

/**
 * Forwards a click to a binding's handler together with the id of the view it was set on.
 */
public class ClickListener implements View.OnClickListener {

    public interface ClickHandler {
        void handleClick(int sourceId, View callbackArg);
    }

    private final ClickHandler handler;
    /**
     * Set once per listener; the clicked View is passed alongside it.
     */
    private final int sourceId;

    public ClickListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.handleClick(sourceId, view);
    }
}
