package com.welrafen.wbmddrugscommons;

@SuppressWarnings("unused")
public final class R {
    private R() {
    }

    public static final class color {
        public static final int dividerLightGrey = 2131099895;
        public static final int drug_blue = 2131099900;
        public static final int progress_gray = 2131100721;
        public static final int progress_green = 2131100722;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_drop_down_arrow = 2131231330;
        public static final int ic_person = 2131231460;
        public static final int progress_circle_rating = 2131231828;

        private drawable() {
        }
    }

    public static final class id {
        public static final int progressBar = 2131363719;
        private id() {
        }
    }

    public static final class layout {
        public static final int item_loading = 2131558739;

        private layout() {}
    }

    public static final class raw {
        public static final int invalid_drugs_atoz_list = 2131886108;
        public static final int valid_drug_metformin_with_tug = 2131886168;
        public static final int valid_drug_monograph_ibuprofen = 2131886169;
        public static final int valid_drugs_a2b_list = 2131886170;
        public static final int valid_drugs_atoz_list = 2131886171;
        public static final int valid_drugs_atoz_list_old = 2131886172;
        public static final int valid_new_drug_adderall = 2131886173;
        public static final int valid_new_drug_adderall_no_gp = 2131886174;
        public static final int valid_tug_drugs = 2131886182;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131951759;
        public static final int drug_error_fetching = 2131952131;
        public static final int general_error_no_drugs = 2131952407;
        public static final int general_error_null_context = 2131952408;
        public static final int high_satisfaction = 2131952443;
        public static final int highest_total_rating = 2131952444;
        public static final int low_satisfaction = 2131952657;
        public static final int most_helpful = 2131952830;
        public static final int most_recent = 2131952831;

        private string() {
        }
    }
}
