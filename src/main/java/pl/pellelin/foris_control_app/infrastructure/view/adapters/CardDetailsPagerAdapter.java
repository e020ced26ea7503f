/*
 * Supplies a ViewPager2 with three fragments that already exist, keyed by tab position, and lets
 * the caller push a deferred refresh into one of them. createFragment hands back the stored
 * instance for a position instead of building a new one. getItemCount reports the tabCount given
 * by the caller. updateTab asks the fragment at a position to apply any pending data.
 */
package pl.pellelin.foris_control_app.infrastructure.view.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.HashMap;
import java.util.Map;

import pl.pellelin.foris_control_app.infrastructure.view.DocumentsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.PersonalDataFragment;
import pl.pellelin.foris_control_app.infrastructure.view.ReductionsFragment;
import pl.pellelin.foris_control_app.infrastructure.view.utils.LateUpdate;

public class CardDetailsPagerAdapter extends FragmentStateAdapter {

    private final int tabCount;
    private final PersonalDataFragment personalDataFragment;
    private final ReductionsFragment reductionsFragment;
    private final DocumentsFragment documentsFragment;
    private final Map<Integer, Fragment> fragmentsByIndex;

    public CardDetailsPagerAdapter(@NonNull Fragment fragment, int tabCount, PersonalDataFragment personalDataFragment, ReductionsFragment reductionsFragment, DocumentsFragment documentsFragment) {
        super(fragment);
        this.tabCount = tabCount;
        this.personalDataFragment = personalDataFragment;
        this.reductionsFragment = reductionsFragment;
        this.documentsFragment = documentsFragment;
        this.fragmentsByIndex = new HashMap<>();
        // Positions are fixed: 0 is personal data, 1 is reductions and 2 is documents. tabCount is
        // passed separately, and it alone sets how many of these positions the pager asks for.
        fragmentsByIndex.put(0, personalDataFragment);
        fragmentsByIndex.put(1, reductionsFragment);
        fragmentsByIndex.put(2, documentsFragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragmentsByIndex.get(position);
    }

    @Override
    public int getItemCount() {
        return tabCount;
    }

    public void updateTab(int position) {
        // Each stored fragment must implement LateUpdate.Updatable, or this cast throws
        // ClassCastException. A position with no entry yields null, which the check skips.
        LateUpdate.Updatable updatable = (LateUpdate.Updatable) fragmentsByIndex.get(position);
        if (updatable != null)
            updatable.update();
    }
}
