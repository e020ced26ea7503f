package pl.pellelin.foris_control_app.infrastructure.view;

import androidx.fragment.app.Fragment;

import pl.pellelin.foris_control_app.infrastructure.view.utils.LateUpdate;

/**
 * The documents tab of the card details pager. Documents are not shown yet, so there is nothing to
 * update.
 */
public class DocumentsFragment extends Fragment implements LateUpdate.Updatable {

    @Override
    public void update() {
    }
}
