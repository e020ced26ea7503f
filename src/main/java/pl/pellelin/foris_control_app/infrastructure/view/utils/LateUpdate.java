/*
 * Stores the latest data and applies it through the consumer only when update is called. Each data
 * call schedules at most one successful apply.
 */
package pl.pellelin.foris_control_app.infrastructure.view.utils;

import io.reactivex.functions.Consumer;

public class LateUpdate<TData> {

    private Consumer<TData> updateMethod;
    private TData data;
    private boolean updated;

    public LateUpdate(Consumer<TData> updateMethod) {
        this.updateMethod = updateMethod;
        // Starts as updated, so update does nothing until data has been supplied.
        this.updated = true;
    }

    public void data(TData data) {
        this.data = data;
        updated = false;
    }

    public void update() {
        if (!updated) {
            try {
                updateMethod.accept(data);
                updated = true;
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface Updatable {
        void update();
    }
}
