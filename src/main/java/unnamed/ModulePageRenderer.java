/*
 * Replaces the layout's children with one button per action of a module page. Each button is
 * labelled with the action's name and opens that action through ActionLauncher with no extra
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Fills a module page's native content: one button per action of the page, which opens it.
 */
public final class ModulePageRenderer {
    private LinearLayout layout;

    public ModulePageRenderer(LinearLayout layout) {
        this.layout = layout;
    }

    public final void render(ModulePage page, final Activity activity) {
        // Clearing first lets render run again for a reloaded page without doubling the buttons.
        layout.removeAllViews();
        for (int i = 0; i < page.actions.size(); i++) {
            final ActionItem action = (ActionItem) page.actions.get(i);
            Button button = new Button(activity);
            button.setText(action.name);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionLauncher.launch(activity, action, null);
                }
            });
            layout.addView(button);
        }
    }
}
