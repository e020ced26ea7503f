/*
 * Lists a card's reductions and lets the user use one after a yes/no confirmation. inject must
 * come first. It stores the use cases and the card and builds a LateUpdate that turns a server
 * response into a ReductionAdapter. Offline lists, given as entities or as domain reductions
 * converted to entities, are kept in reductionsOffline and shown only when the view is created.
 * Every setter ignores its data when the card status is not valid. setOffline marks adapters built
 * after it as offline.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import java.util.List;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.converters.ReductionsConverter;
import pl.pellelin.foris_control_app.domain.model.Reduction;
import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.view.adapters.ReductionAdapter;
import pl.pellelin.foris_control_app.infrastructure.view.utils.LateUpdate;

public class ReductionsFragment extends Fragment implements LateUpdate.Updatable  {

    private List<Reduction> reductions;
    private ReductionAdapter adapter;
    /**
     * Read only in onCreateView; setting it after the view exists does not refresh the list.
     */
    private List<ReductionEntity> reductionsOffline;

    private ListView reductionsListView;

    private CardInfo cardInfo;

    private LateUpdate<ReductionsResponse> updater;

    private UseCases useCases;

    /**
     * Passed into each adapter when that adapter is built, so setOffline has no effect on an
     * adapter that already exists.
     */
    private boolean offline = false;

    public void inject(UseCases useCases, CardInfo cardInfo) {
        this.useCases = useCases;

        this.cardInfo = cardInfo;

        updater = new LateUpdate<>(new Consumer<ReductionsResponse>() {
            @Override
            public void accept(ReductionsResponse reductions) throws Exception {

                // Each reduction the user picks in the list comes back through
                // useReductionCallback. getActivity is read at the moment accept runs.
                adapter = new ReductionAdapter(getActivity(), reductions, (r)-> { useReductionCallback(r); }, offline);

                // Uses the list view assigned in onCreateView, so the update must run after the
                // view is created.
                reductionsListView.setAdapter(adapter);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reductions, container, false);

        reductionsListView = view.findViewById(R.id.reductions_listView);

        // Without an offline list, the list view has no adapter until the LateUpdate consumer
        // runs.
        if(reductionsOffline != null) {
            adapter = new ReductionAdapter(getActivity(), reductionsOffline, (r)-> { useReductionCallback(r); }, offline);

            reductionsListView.setAdapter(adapter);
        }


        return view;
    }

    /**
     * The dialog title is the reduction's name. "Yes" calls useReduction with the card's MiFare
     * number and the reduction id; "No" only closes the dialog. cardInfo and useCases come from
     * inject.
     */
    private void useReductionCallback(ReductionResponseScheme reduction) {
        new AlertDialog.Builder(getContext(), R.style.AlertDialogCustom)
                .setTitle(reduction.name())
                .setMessage(getContext().getString(R.string.use_reduction_confirmation_question))
                .setPositiveButton(R.string.yes, (dialog, which) -> { useCases.useReduction(cardInfo.cardMiFareNumber(), reduction.reductionId);  })
                .setNegativeButton(R.string.no, (dialog, which) -> { })
                .show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void update() {
        updater.update();
    }

    public void setReductions(ReductionsResponse reductionsResponse, boolean updateNow) {
        // cardInfo.status() is read without a check, so each setter requires inject to have run
        // first.
        if(!cardInfo.status().isValid())
            return;

        updater.data(reductionsResponse);

        if(updateNow)
            updater.update();
    }

    public void setReductions(List<ReductionEntity> reductions, boolean updateNow) {
        if(!cardInfo.status().isValid())
            return;
        // The list is stored for onCreateView to build the adapter from.
        this.reductionsOffline = reductions;
    }

    public void setReductions(List<Reduction> reductions) {
        if(!cardInfo.status().isValid())
            return;
        // Converted to entities so that onCreateView builds both offline sources through one
        // adapter constructor.
        this.reductionsOffline = ReductionsConverter.Static.convertToEntity(reductions);
    }

    /**
     * Must be called before the adapters are built to take effect.
     */
    public void setOffline() {
        offline = true;
    }
}
