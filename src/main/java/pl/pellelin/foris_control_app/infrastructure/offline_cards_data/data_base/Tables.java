/*
 * Holds the SQL table and column names of the offline card store as string constants, with one
 * nested class per table holding its name and a Columns holder. Nothing here creates or queries
 * tables. The strings are plain constants for code that builds or reads queries by name.
 */
package pl.pellelin.foris_control_app.infrastructure.offline_cards_data.data_base;

@Deprecated
public class Tables {
    /**
     * Names for the cards_info table that CardInfoDao queries. The constant values, not the field
     * names, must match the SQL, so blockedDate maps to block_date.
     */
    public static class CardsInfo {
        public static final String name = "cards_info";

        public static class Columns {
            public static final String
                    cardInfoNumber = "card_info_number",
                    cardNumber = "card_number",
                    firstName = "first_name",
                    lastName = "last_name",
                    registered = "registered",
                    liquidated = "liquidated",
                    lastCheck = "last_check",
                    blockedDate = "block_date",
                    deliveryDate = "delivery_date",
                    returnDate = "return_date",
                    validToDate = "valid_to_date",
                    currentDate = "current_date",
                    modified = "modified",
                    points = "points",
                    registrationDate = "registration_date",
                    disposalDate = "disposal_date";
        }
    }

    /**
     * Names for cards_to_download, whose rows hold a single number column.
     */
    public static class CardsToDownload {
        public static final String name = "cards_to_download";

        public static class Columns {
            public static final String
                    number = "number";
        }
    }

    /**
     * Columns of offline_checks: the checked card number and its check time.
     */
    public static class OfflineChecks {
        public static final String name = "offline_checks";

        public static class Columns {
            public static final String
                    checkedCardNumber = "checked_card_number",
                    checkTime = "check_time";
        }
    }

    public static class Photos {
        public static final String name = "photos";

        public static class Columns {
            public static final String
                    cardNumber = "checked_card_number",
                    photoData = "photo_data";
        }
    }
}
