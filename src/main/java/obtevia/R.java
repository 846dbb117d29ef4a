package obtevia;

public final class R {
    public static final class dimen {
        public static final int text_size_small_medium=0x7f09009a;
    }
    public static final class drawable {
        public static final int ic_star_filled=0x7f020092;
        public static final int ic_star_unfilled=0x7f020093;
        public static final int user_rating_stars=0x7f0200a3;
    }
    public static final class id {
        public static final int btnCancel=0x7f0e00c8;
        public static final int btnRate=0x7f0e00e6;
        public static final int btnSend=0x7f0e00c9;
        public static final int ratingBar=0x7f0e00e5;
        public static final int tvTitle=0x7f0e00c7;
    }
    public static final class layout {
        public static final int developer_dlg=0x7f04002d;
        public static final int rate_dialog=0x7f040040;
    }
    public static final class string {
        public static final int cancel=0x7f08002e;
        public static final int rate=0x7f08002f;
        public static final int send_feedback=0x7f080030;
        public static final int send_feedback_title=0x7f080031;
        public static final int send_via=0x7f080032;
        public static final int title_rating_pref=0x7f080033;
        public static final int title_rating_suf=0x7f080034;
        public static final int whould_you_like_to_rate_app=0x7f080035;
    }
    public static final class style {
        public static final int TextSmallMedium=0x7f0a0120;
        public static final int myRatingBar=0x7f0a0190;
    }
}
