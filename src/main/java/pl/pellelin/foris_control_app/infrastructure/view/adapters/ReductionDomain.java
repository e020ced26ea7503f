/*
 * Plain public-field holder for a reduction's validity range, name, description, value and amount
 * flag.
 */
package pl.pellelin.foris_control_app.infrastructure.view.adapters;

public class ReductionDomain {

    public Long validFrom;
    public Long validTo;
    public String name;
    public String description;
    public int reduction;
    public boolean amountReduction;
}
