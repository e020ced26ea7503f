/*
 * Converts discount reductions between three shapes: the card-data service response (read through
 * reductions()), the offline database ReductionEntity and the domain Reduction. The four stateless
 * mappers each build a new object per input element with map, so results keep input order and
 * size, and an empty input gives an empty list. Every mapper copies the same fifteen fields, from
 * name through usesLeft, and resets id and cardNumber to 0L. Because of this, converting a
 * response to entities and then to domain objects yields the same field values as convertToDomain.
 */
package pl.pellelin.foris_control_app.application.converters

import pl.pellelin.foris_control_app.domain.model.Reduction
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.ReductionsResponse
import pl.pellelin.foris_control_app.infrastructure.cardsDataService.endpoints.cardsData.responces.schemes.ReductionResponseScheme
import pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base.entities.ReductionEntity

/**
 * Holds no state. All mappers sit in the companion object named Static, so Java callers reach them
 * as ReductionsConverter.Static.convert(...).
 */
class ReductionsConverter {

    companion object Static {
        /**
         * Maps a service response to database entities. Each element of reductions() becomes one
         * entity: three reductions in give three entities out, in the same order.
         */
        fun convert(reductions: ReductionsResponse): List<ReductionEntity> =
            reductions.reductions()
                .map {
                    ReductionEntity().apply {
                        // Whatever the source holds, id and cardNumber start at 0L. Any card
                        // linkage or key must be assigned on the returned entities afterwards.
                        this.id = 0L
                        this.cardNumber = 0L
                        this.name = it.name
                        this.description = it.description
                        this.validFrom = it.validFrom
                        this.validTo = it.validTo
                        this.amountReduction = it.amountReduction
                        this.reduction = it.reduction
                        this.code = it.code
                        this.reductionId = it.reductionId
                        this.hasLimit = it.hasLimit
                        this.limitDayUsed = it.limitDayUsed
                        this.limitWeekUsed = it.limitWeekUsed
                        this.limitMonthUsed = it.limitMonthUsed
                        this.limitQuarterUsed = it.limitQuarterUsed
                        this.limitYearUsed = it.limitYearUsed
                        this.usesLeft = it.usesLeft
                    }
                }

        /**
         * This overload is chosen over the response version by argument type. It turns stored
         * entities into domain objects.
         */
        fun convert(reductionEntities: List<ReductionEntity>): List<Reduction> =
            reductionEntities
                .map {
                    Reduction().apply {
                        // As in the other mappers, the entity's own id and cardNumber are dropped,
                        // so a domain object read back from storage carries 0L for both.
                        this.id = 0L
                        this.cardNumber = 0L
                        this.name = it.name
                        this.description = it.description
                        this.validFrom = it.validFrom
                        this.validTo = it.validTo
                        this.amountReduction = it.amountReduction
                        this.reduction = it.reduction
                        this.code = it.code
                        this.reductionId = it.reductionId
                        this.hasLimit = it.hasLimit
                        this.limitDayUsed = it.limitDayUsed
                        this.limitWeekUsed = it.limitWeekUsed
                        this.limitMonthUsed = it.limitMonthUsed
                        this.limitQuarterUsed = it.limitQuarterUsed
                        this.limitYearUsed = it.limitYearUsed
                        this.usesLeft = it.usesLeft
                    }
                }

        /**
         * Goes from the response straight to domain objects with no entity step. It copies the
         * same fields as chaining the two convert overloads.
         */
        fun convertToDomain(reductionsResponse: ReductionsResponse): List<Reduction> =
            reductionsResponse.reductions()
                .map {
                    Reduction().apply {
                        this.id = 0L
                        this.cardNumber = 0L
                        this.name = it.name
                        this.description = it.description
                        this.validFrom = it.validFrom
                        this.validTo = it.validTo
                        this.amountReduction = it.amountReduction
                        this.reduction = it.reduction
                        this.code = it.code
                        this.reductionId = it.reductionId
                        this.hasLimit = it.hasLimit
                        this.limitDayUsed = it.limitDayUsed
                        this.limitWeekUsed = it.limitWeekUsed
                        this.limitMonthUsed = it.limitMonthUsed
                        this.limitQuarterUsed = it.limitQuarterUsed
                        this.limitYearUsed = it.limitYearUsed
                        this.usesLeft = it.usesLeft
                    }
                }

        /**
         * Reverses convert(List<ReductionEntity>) for the fifteen copied fields. The id and
         * cardNumber of the domain object are not carried into the entity.
         */
        fun convertToEntity(reductions: List<Reduction>): List<ReductionEntity> =
            reductions
                .map {
                    ReductionEntity().apply {
                        this.id = 0L
                        this.cardNumber = 0L
                        this.name = it.name
                        this.description = it.description
                        this.validFrom = it.validFrom
                        this.validTo = it.validTo
                        this.amountReduction = it.amountReduction
                        this.reduction = it.reduction
                        this.code = it.code
                        this.reductionId = it.reductionId
                        this.hasLimit = it.hasLimit
                        this.limitDayUsed = it.limitDayUsed
                        this.limitWeekUsed = it.limitWeekUsed
                        this.limitMonthUsed = it.limitMonthUsed
                        this.limitQuarterUsed = it.limitQuarterUsed
                        this.limitYearUsed = it.limitYearUsed
                        this.usesLeft = it.usesLeft
                    }
                }
        }
}
