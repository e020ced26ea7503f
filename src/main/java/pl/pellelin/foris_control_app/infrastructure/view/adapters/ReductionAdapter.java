/*
 * Feeds an AdapterView with reduction rows drawn from one of two sources: a list of stored
 * entities or a response object. The constructor that was called sets exactly one source. getCount
 * and getItem pick the source by whether the entity list is non-null. Entities are converted into
 * the same scheme type the response holds, so getView treats both sources alike. getView fills
 * each row's name, value, validity text and description, and its use button hands that row's
 * scheme to the callback. The offline flag can change after construction and disables the button.
 */
package pl.pellelin.foris_control_app.infrastructure.view.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.util.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

import pl.pellelin.foris_control_app.R;
import pl.pellelin.foris_control_app.domain.Period;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse;
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme;
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity;

public class ReductionAdapter extends BaseAdapter {

    private Activity activity;
    private List<ReductionEntity> reductionsEntities;
    private ReductionsResponse reductions;
    private Consumer<ReductionResponseScheme> onReductionUse;
    private boolean offline;

    /**
     * Takes effect only for rows drawn after the call, because getView reads the flag each time a
     * row is built.
     */
    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public ReductionAdapter(Activity activity, List<ReductionEntity> reductions,
                            Consumer<ReductionResponseScheme> onReductionUse, boolean offline) {
        this.activity = activity;
        this.reductionsEntities = reductions;
        this.onReductionUse = onReductionUse;
        this.offline = offline;
    }

    public ReductionAdapter(Activity activity, ReductionsResponse reductions,
                            Consumer<ReductionResponseScheme> onReductionUse, boolean offline) {
        this.activity = activity;
        this.reductions = reductions;
        this.onReductionUse = onReductionUse;
        this.offline = offline;
    }

    @Override
    public int getCount() {
        // A non-null entity list means the first constructor was used; otherwise the count comes
        // from the response's list.
        if (reductionsEntities != null)
            return reductionsEntities.size();
        else
            return reductions.reductions().size();
    }

    @Override
    public ReductionResponseScheme getItem(int position) {
        if (reductionsEntities != null) {
            ReductionEntity entity = reductionsEntities.get(position);
            // A new scheme is built on every call by copying each entity field, so the callback
            // receives a fresh object rather than the stored entity.
            ReductionResponseScheme scheme = new ReductionResponseScheme();
            scheme.reductionId(entity.getReductionId());
            scheme.reduction(entity.getReduction());
            scheme.hasLimit(entity.isHasLimit());
            scheme.validFrom(entity.getValidFrom());
            scheme.validTo(entity.getValidTo());
            scheme.name(entity.getName());
            scheme.description(entity.getDescription());
            scheme.amountReduction(entity.isAmountReduction());
            scheme.code(entity.getCode());
            scheme.limitDayUsed(entity.isLimitDayUsed());
            scheme.limitWeekUsed(entity.isLimitWeekUsed());
            scheme.limitMonthUsed(entity.isLimitMonthUsed());
            scheme.limitQuarterUsed(entity.isLimitQuarterUsed());
            scheme.limitYearUsed(entity.isLimitYearUsed());
            scheme.usesLeft(entity.getUsesLeft());
            return scheme;
        }
        else
            return reductions.reductions().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {

        // The recycled view argument is ignored, and a new row is inflated on every call.
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View lisItemView = inflater.inflate(R.layout.reduction_item_list_view, parent, false);

        TextView reductionName = lisItemView.findViewById(R.id.reduction_name_textView);
        TextView reductionValue = lisItemView.findViewById(R.id.reduction_value_textView);
        TextView reductionValidDate = lisItemView.findViewById(R.id.reduction_valid_date_textView);
        TextView reductionDescription = lisItemView.findViewById(R.id.reduction_description_textView);
        Button button = lisItemView.findViewById(R.id.use_reduction_button);

        ReductionResponseScheme reduction = getItem(position);

        // Amount reductions get a currency suffix, so 10 becomes "10 PLN". Other reductions get a
        // percent suffix only when the value is above zero, so 15 becomes "15 %" and 0 becomes an
        // empty string.
        String valueString = String.valueOf(reduction.reduction());
        valueString = reduction.amountReduction()
                ? valueString + " PLN"
                : !reduction.amountReduction() && reduction.reduction() > 0
                    ? valueString + " %"
                    : "";

        // The label shows the remaining uses, but the button is visible only for reductions that
        // have a limit.
        button.setText(activity.getApplicationContext().getString(R.string.reduction_use, reduction.usesLeft()));
        button.setVisibility(reduction.hasLimit() ? View.VISIBLE : View.GONE);
        button.setEnabled(!reduction.limitExceed() && !offline);

        // This runs after the first label is set, so a used-up limit or offline mode replaces that
        // label with the used text and greys the button.
        if (reduction.limitExceed() || offline) {
            button.setBackgroundColor(Color.GRAY);
            button.setText(R.string.reduction_button_used);
        }

        // The listener is attached even when the button is disabled; a disabled button does not
        // deliver clicks.
        button.setOnClickListener(v-> onReductionUse.accept(reduction));

        // Period.between classifies the range. NORMAL prints both dates, TO_FOREVER prints only
        // the start, FROM_ALWAYS prints only the end, and any other kind leaves the text empty.
        Period period = Period.between(reduction.validFrom(), reduction.validTo());
        String validDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        switch (period.kind()) {
            case NORMAL:
                validDate = String.format("ważna od: %s do: %s", simpleDateFormat.format(period.from()), simpleDateFormat.format(period.to()));
                break;
            case TO_FOREVER:
                validDate = String.format("ważna od: %s", simpleDateFormat.format(period.from()));
                break;
            case FROM_ALWAYS:
                validDate = String.format("ważna do: %s", simpleDateFormat.format(period.to()));
                break;
            default:
                // do nothing
        }

        reductionName.setText(reduction.name());
        reductionValue.setText(valueString);
        reductionValidDate.setText(validDate);
        reductionDescription.setText(reduction.description());

        return lisItemView;
    }
}
