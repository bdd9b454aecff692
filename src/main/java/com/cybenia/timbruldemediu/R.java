package com.cybenia.timbruldemediu;

public final class R {
    public static final class array {
        public static final int categoria_arrays=0x7f050000;
        public static final int norma_arrays=0x7f050001;
        public static final int tip_combustibil_arrays=0x7f050003;
        public static final int vechimea_arrays=0x7f050002;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int ad=0x7f090013;
        public static final int buttonCalculeaza=0x7f090011;
        public static final int combustibil=0x7f09000f;
        public static final int editTextCapacitatea=0x7f09000c;
        public static final int editTextEmisiaCO=0x7f090006;
        public static final int menu_settings=0x7f090014;
        public static final int norma=0x7f090003;
        public static final int tableLayoutTimbrulDeMediu=0x7f090000;
        public static final int tableRow2=0x7f090001;
        public static final int tableRow3=0x7f090004;
        public static final int tableRow4=0x7f090007;
        public static final int tableRow5=0x7f09000a;
        public static final int tableRow6=0x7f09000d;
        public static final int tableRow7=0x7f090010;
        public static final int textViewCapacitatea=0x7f09000b;
        public static final int textViewEmisia=0x7f090005;
        public static final int textViewNorma=0x7f090002;
        public static final int textViewRezultate=0x7f090012;
        public static final int textViewTipCombustibil=0x7f09000e;
        public static final int textViewVechimea=0x7f090008;
        public static final int vechimea=0x7f090009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class navigate {
        public static final int Scrollview=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int categoria_prompt=0x7f040009;
        public static final int m_bt_calculeaza=0x7f040008;
        public static final int m_capacitatea_cilindrica=0x7f040006;
        public static final int m_categoria=0x7f040002;
        public static final int m_emisie_co=0x7f040004;
        public static final int m_norma=0x7f040003;
        public static final int m_tip_combustibil=0x7f040007;
        public static final int m_vechimea=0x7f040005;
        public static final int menu_settings=0x7f040001;
        public static final int norma_prompt=0x7f04000a;
        public static final int tip_combustibil_prompt=0x7f04000c;
        public static final int vechimea_prompt=0x7f04000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
