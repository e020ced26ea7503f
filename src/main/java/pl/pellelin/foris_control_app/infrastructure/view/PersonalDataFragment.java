/*
 * Shows a scanned card's holder: card number, names, last check date, status warning and photo.
 * inject must be called first. It stores the card and builds a LateUpdate whose consumer decodes a
 * server photo response into the image view. Locally stored photos go into the photo field and are
 * drawn only in onCreateView. Server photos wait in the LateUpdate until update() runs, or are
 * drawn at once when setPhoto asks for it. Without a card, the view shows only the invalid-card
 * warning.
 */
package pl.pellelin.foris_control_app.infrastructure.view;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.domain.model.Photo;
import pl.pellelin.foris_control_app.domain.model.card_info.CardInfo;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.PhotoResponse;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.PhotoEntity;
import pl.pellelin.foris_control_app.infrastructure.view.presenters.CardStatusPresenter;
import pl.pellelin.foris_control_app.infrastructure.view.presenters.LastCheckDatePresenter;
import pl.pellelin.foris_control_app.infrastructure.view.utils.LateUpdate;

public class PersonalDataFragment extends Fragment implements LateUpdate.Updatable {

    /**
     * Holds base64 image text from local data; it is read only while the view is being created.
     */
    private PhotoEntity photo;

    private ImageView photoImageView;
    private TextView cardNumberTextView;
    private TextView firstNameTextView;
    private TextView lastNameTextView;
    private TextView lastCheckDateTextView;
    private TextView warningTextView;

    private LinearLayout photoLayout;
    private LinearLayout layout;

    private CardInfo cardInfo;
    /**
     * Built by inject. update() and setPhoto(PhotoResponse) use it without a check, so calling
     * them before inject throws a NullPointerException.
     */
    private LateUpdate<PhotoResponse> lateUpdate;

    public void inject(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
        // The consumer writes to photoImageView, so it must run only after onCreateView has
        // assigned that view.
        lateUpdate = new LateUpdate<>(new Consumer<PhotoResponse>() {
            @Override
            public void accept(PhotoResponse p) throws Exception {
                // A missing response falls back to the blank placeholder instead of decoding.
                if (p == null) {
                    photoImageView.setImageResource(R.drawable.ic_blank_photo_128);
                    return;
                }

                // A response without base64 data also shows the placeholder, so decode is never
                // given null.
                if (p != null && p.base64() == null) {
                    photoImageView.setImageResource(R.drawable.ic_blank_photo_128);
                    return;
                }


                // Base64 text is turned into raw bytes and then into a bitmap. BitmapFactory
                // returns null for bytes it cannot decode as an image.
                byte[] arr = Base64.decode(p.base64(), Base64.DEFAULT);

                Bitmap bmp = BitmapFactory.decodeByteArray(arr, 0, arr.length);

                photoImageView.setImageBitmap(bmp);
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
        View view = inflater.inflate(R.layout.fragment_personal_data, container, false);

        photoImageView = view.findViewById(R.id.photo_imageView);
        cardNumberTextView = view.findViewById(R.id.card_number_textView);
        firstNameTextView = view.findViewById(R.id.first_name_textView);
        lastNameTextView = view.findViewById(R.id.last_name_textView);
        lastCheckDateTextView = view.findViewById(R.id.last_check_date_textView);
        warningTextView = view.findViewById(R.id.warning_textView);

        layout = view.findViewById(R.id.personal_data_layout);
        photoLayout = view.findViewById(R.id.photo_layout);

        // The placeholder is set before any card checks, so the no-card early return below also
        // leaves a blank photo.
        photoImageView.setImageResource(R.drawable.ic_blank_photo_128);

        if(cardInfo != null) {
            new LastCheckDatePresenter(getContext(), cardInfo.lastCheckDate()).present(lastCheckDateTextView);

            cardNumberTextView.setText(cardInfo.cardNo().toString());

            firstNameTextView.setText(cardInfo.firstName());
            lastNameTextView.setText(cardInfo.lastName());
        }
        else {
            // With no card, only the warning is filled and the method returns. The name, number
            // and date fields keep their layout defaults.
            CardStatusPresenter.presentInvalid(getContext(), warningTextView);
            return view;
        }

        // Status and valid date are passed together, and together they decide the warning text.
        new CardStatusPresenter(getContext(), cardInfo.status(), cardInfo.validDate()).present(warningTextView);

        // Only a photo stored before the view is created is drawn here. Setting a local photo
        // afterwards does not redraw.
        if(photo != null && photo.getData() != null) {
            byte[] arr = Base64.decode(photo.getData(), Base64.DEFAULT);

            Bitmap bmp = BitmapFactory.decodeByteArray(arr, 0, arr.length);

            photoImageView.setImageBitmap(bmp);
        }
        else {
            photoImageView.setImageResource(R.drawable.ic_blank_photo_128);
        }

        return view;
    }

    @Override
    public void update() {
        // Delegates to the LateUpdate built in inject.
        lateUpdate.update();
    }

    public void setPhoto(PhotoResponse photo, boolean updateNow) {
        // The response is always stored. Without updateNow, it stays pending until a later
        // update() call, for example once the view exists.
        lateUpdate.data(photo);
        if(updateNow)
            lateUpdate.update();
    }

    /**
     * The entity is stored for onCreateView to decode.
     */
    public void setPhoto(PhotoEntity photo, boolean updateNow) {
        this.photo = photo;
    }

    /**
     * The domain photo's data is copied into a new PhotoEntity, so onCreateView draws both local
     * sources through the same field.
     */
    public void setPhoto(Photo photo) {
        this.photo = new PhotoEntity();
        this.photo.setData(photo.data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
       super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void prepareLayout(int orientation) {
        if(orientation == Configuration.ORIENTATION_LANDSCAPE)
            setViewPortrait();
        else
            setViewLandscape();
    }

    /**
     * Lays the card out as a row. The container takes the full width, and the photo column takes
     * the full height but only its content's width. The params are changed in place and then set
     * again so the layout is recalculated.
     */
    private void setViewLandscape() {
        layout.setOrientation(LinearLayout.HORIZONTAL);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(layoutParams);

        layoutParams = photoLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        photoLayout.setLayoutParams(layoutParams);
    }

    /**
     * Stacks the card vertically. The container wraps its content, and the photo row takes the
     * full width at its content's height.
     */
    private void setViewPortrait() {
        layout.setOrientation(LinearLayout.VERTICAL);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(layoutParams);

        layoutParams = photoLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        photoLayout.setLayoutParams(layoutParams);
    }
}
