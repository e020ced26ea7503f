/*
 * Shows one card's details in two child fragments, personal data and reductions, which are
 * declared in the layout. Each constructor copies or converts its source (a domain Card, database
 * entities or a network response) into a domain CardInfo, Photo and Reduction list, which the
 * getters return. The response constructor leaves photo and reductions null until setPhoto and
 * setReductions fill them. onCreateView hands the stored data to the children, and the setters
 * push later data straight to them. onResume and onConfigurationChanged place the children side by
 * side in landscape and stacked in portrait. setOnReturn must be called before the fragment is
 * destroyed, because onDestroy runs that action without a null check.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.application.UseCases;
import pl.pellelin.foris_control_app.application.converters.CardInfoConverter;
import pl.pellelin.foris_control_app.application.converters.PhotoConverter;
import pl.pellelin.foris_control_app.application.converters.ReductionsConverter;
import pl.pellelin.foris_control_app.domain.model.Card;
import pl.pellelin.foris_control_app.domain.model.Photo;
import pl.pellelin.foris_control_app.domain.model.Reduction;
import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.CardInfoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;
import pl.pellelin.foris_control_app.infrastructure.view.adapters.CardDetailsPagerAdapter;

public class CardDetailsFragment extends BaseFragment {

    private PersonalDataFragment personalDataFragment;
    private ReductionsFragment reductionsFragment;
    private LinearLayout layout;
    private CardDetailsPagerAdapter adapter;
    private Runnable onReturn = null;

    private CardInfo cardInfo;
    private Photo photo;
    private List<Reduction> reductions;
    /**
     * True only after the database-entity constructor; it makes onCreateView call setOffline on
     * the reductions child.
     */
    private boolean offline = false;

    public CardInfo getCardInfo() { return cardInfo; }
    public Photo getPhoto() { return photo; }
    public List<Reduction> getReductions() { return reductions; }

    public CardDetailsFragment(Card card, UseCases useCases) {
        super(useCases);
        // A null card, as passed by createInvalid, leaves all three fields null.
        if (card != null) {
            cardInfo = card.info;
            photo = card.photo;
            reductions = card.reductions;
        }
    }

    /**
     * Domain card info paired with database photo and reductions; offline stays false here, unlike
     * in the entity constructor below.
     */
    public CardDetailsFragment(CardInfo cardInfo, PhotoEntity photoEntity, List<ReductionEntity> reductionEntities, UseCases useCases) {
        super(useCases);
        this.cardInfo = cardInfo;
        this.photo = PhotoConverter.convert(photoEntity);
        this.reductions = ReductionsConverter.Static.convert(reductionEntities);
    }

    public CardDetailsFragment(CardInfoResponse cardInfoResponse, Long cardNo, UseCases useCases) {
        super(useCases);
        if (cardInfoResponse == null) {
            this.cardInfo = null;
        } else {
            this.cardInfo = CardInfoConverter.convert(cardInfoResponse, cardNo);
        }
        // Both stay null until setPhoto and setReductions are called, and onCreateView skips them
        // while they are null.
        this.photo = null;
        this.reductions = null;
    }

    /**
     * The database CardInfo is written fully qualified because the domain CardInfo import already
     * takes the short name.
     */
    public CardDetailsFragment(pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.CardInfo cardInfoEntity,
                               PhotoEntity photoEntity, List<ReductionEntity> reductionEntities, UseCases useCases) {
        super(useCases);
        if (cardInfoEntity == null) {
            this.cardInfo = null;
        } else {
            this.cardInfo = CardInfoConverter.convert(cardInfoEntity);
        }
        this.photo = PhotoConverter.convert(photoEntity);
        this.reductions = ReductionsConverter.Static.convert(reductionEntities);
        this.offline = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onReturn.run();
    }

    /**
     * A fragment with no card data: the null card gives null info, photo and reductions, and
     * offline stays false.
     */
    public static CardDetailsFragment createInvalid(UseCases useCases) {
        return new CardDetailsFragment(null, useCases);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_card_details, container, false);
        // The children come from the child fragment manager, found by the ids in the inflated
        // layout, and are looked up again each time the view is recreated. The casts assume the
        // layout declares these fragment types.
        personalDataFragment = (PersonalDataFragment)getChildFragmentManager()
                .findFragmentById(R.id.personal_data_fragment);
        reductionsFragment = (ReductionsFragment)getChildFragmentManager()
                .findFragmentById(R.id.reductions_fragment);
        layout = view.findViewById(R.id.card_details_layout);
        // The children receive the card info on every view creation, even when it is null, as with
        // createInvalid.
        personalDataFragment.inject(cardInfo);
        reductionsFragment.inject(useCases, cardInfo);
        if (offline)
            reductionsFragment.setOffline();

        if (photo != null) {
            personalDataFragment.setPhoto(photo);
        }
        if (reductions != null) {
            reductionsFragment.setReductions(reductions);
        }

        return view;
    }

    /**
     * The child views exist from here on, so the layout is arranged for the current orientation,
     * also when the view was rebuilt after a rotation.
     */
    @Override
    public void onResume() {
        super.onResume();
        prepareLayout(getResources().getConfiguration().orientation);
    }

    /**
     * Keeps a converted domain copy for getPhoto and passes the raw response to the child.
     * onCreateView must already have run, since personalDataFragment is null before it.
     */
    public void setPhoto(PhotoResponse photoResponse) {
        this.photo = PhotoConverter.convert(photoResponse);
        personalDataFragment.setPhoto(photoResponse, true);
    }

    public void setPhoto(PhotoEntity photoEntity) {
        this.photo = PhotoConverter.convert(photoEntity);
        personalDataFragment.setPhoto(photoEntity, true);
    }

    /**
     * Same split as setPhoto: a domain list for getReductions and the raw response for the child,
     * and the view must already exist.
     */
    public void setReductions(ReductionsResponse reductions) {
        this.reductions = ReductionsConverter.Static.convertToDomain(reductions);
        reductionsFragment.setReductions(reductions, true);
    }

    public void setReductions(List<ReductionEntity> reductions) {
        this.reductions = ReductionsConverter.Static.convert(reductions);
        reductionsFragment.setReductions(reductions, true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        prepareLayout(newConfig.orientation);
    }

    public void setOnReturn(Runnable action) {
        onReturn = action;
    }

    /**
     * In landscape, the container runs horizontally, each child fills the height and wraps its
     * width, and the container wraps both. In portrait, it runs vertically, and the container and
     * both children fill the width and wrap their height. The child views must exist, which holds
     * from onResume on.
     */
    private void prepareLayout(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            setViewLandscape(personalDataFragment.getView());
            setViewLandscape(reductionsFragment.getView());

            ViewGroup.LayoutParams params = layout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layout.setLayoutParams(params);

        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
            setViewPortrait(layout);
            setViewPortrait(personalDataFragment.getView());
            setViewPortrait(reductionsFragment.getView());
        }
    }

    /**
     * Edits the view's existing LayoutParams and sets them back, which makes the view request a
     * new layout.
     */
    private void setViewLandscape(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(params);
    }

    private void setViewPortrait(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        view.setLayoutParams(params);
    }
}
