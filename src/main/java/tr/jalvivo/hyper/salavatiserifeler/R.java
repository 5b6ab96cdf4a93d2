package tr.jalvivo.hyper.salavatiserifeler;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int hypermobile=0x7f020000;
        public static final int icon=0x7f020001;
        public static final int logo=0x7f020002;
        public static final int logo2=0x7f020003;
    }
    public static final class id {
        public static final int aciklama=0x7f060007;
        public static final int btnFazilet=0x7f060002;
        public static final int btnOku=0x7f060003;
        public static final int btnOnceki=0x7f06000d;
        public static final int btnSonraki=0x7f06000e;
        public static final int esma=0x7f06000b;
        public static final int imageView1=0x7f060000;
        public static final int linearLayout1=0x7f060006;
        public static final int scrollView1=0x7f060005;
        public static final int tableRow1=0x7f06000c;
        public static final int textView1=0x7f060001;
        public static final int uygulamaAdi=0x7f060008;
        public static final int uygulamaTanitim=0x7f060004;
        public static final int uygulamaVersion=0x7f060009;
        public static final int webLink=0x7f06000a;
    }
    public static final class layout {
        public static final int anaekran=0x7f030000;
        public static final int bilgi=0x7f030001;
        public static final int fazilet=0x7f030002;
        public static final int hakkinda=0x7f030003;
        public static final int kelimeler=0x7f030004;
    }
    public static final class raw {
        public static final int salavatlar=0x7f040000;
    }
    public static final class string {
        public static final int app_adcode=0x7f050005;
        public static final int app_hyperid=0x7f050002;
        public static final int app_info=0x7f050003;
        public static final int app_name=0x7f050000;
        public static final int app_pack=0x7f050004;
        public static final int app_share=0x7f050006;
        public static final int app_version=0x7f050001;
    }
}
