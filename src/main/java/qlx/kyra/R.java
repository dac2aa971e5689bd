package qlx.kyra;

public final class R {
    public static final class array {
        public static final int country_arrays=0x7f050000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
        public static final int login=0x7f020001;
        public static final int logo=0x7f020002;
        public static final int logout=0x7f020003;
        public static final int normal=0x7f020004;
        public static final int product=0x7f020005;
        public static final int round=0x7f020006;
        public static final int splash=0x7f020007;
        public static final int submit=0x7f020008;
        public static final int updatemyinfo=0x7f020009;
        public static final int updatewinelist=0x7f02000a;
        public static final int wine=0x7f02000b;
        public static final int winebg=0x7f02000c;
        public static final int wineden=0x7f02000d;
    }
    public static final class id {
        public static final int Button01=0x7f080003;
        public static final int Button02=0x7f080000;
        public static final int Button03=0x7f080002;
        public static final int Edit=0x7f080059;
        public static final int EditText01=0x7f080046;
        public static final int EditText02=0x7f08005f;
        public static final int EditText03=0x7f08005d;
        public static final int EditText04=0x7f08005c;
        public static final int EditText05=0x7f080047;
        public static final int EditText06=0x7f080058;
        public static final int EditText07=0x7f080054;
        public static final int EditYear=0x7f080061;
        public static final int Te=0x7f080034;
        public static final int Te34=0x7f080035;
        public static final int Te34564=0x7f080036;
        public static final int Tex=0x7f080024;
        public static final int Texfas=0x7f08002a;
        public static final int Texfasdf=0x7f080027;
        public static final int TextView01=0x7f080013;
        public static final int TextView02=0x7f080037;
        public static final int TextView03=0x7f08001e;
        public static final int TextView04=0x7f08002e;
        public static final int TextView05=0x7f080038;
        public static final int TextView06=0x7f08001d;
        public static final int TextView07=0x7f08002f;
        public static final int TextView08=0x7f080030;
        public static final int TextView09=0x7f080031;
        public static final int TextView10=0x7f080021;
        public static final int TextViewdfg09=0x7f080032;
        public static final int TextViewydfg09=0x7f080033;
        public static final int Tgv=0x7f080020;
        public static final int Treg=0x7f080023;
        public static final int Type=0x7f080055;
        public static final int Year=0x7f080060;
        public static final int absoluteLayout1=0x7f080006;
        public static final int alco=0x7f080063;
        public static final int button1=0x7f080001;
        public static final int button2=0x7f080043;
        public static final int cancel=0x7f080050;
        public static final int currency=0x7f080048;
        public static final int edicurrency=0x7f080049;
        public static final int edifax=0x7f08005b;
        public static final int edifm=0x7f08004d;
        public static final int edigv=0x7f080057;
        public static final int edigvv=0x7f080068;
        public static final int edihr=0x7f08004f;
        public static final int ediln=0x7f080053;
        public static final int edistock=0x7f080067;
        public static final int editText1=0x7f08003b;
        public static final int editText2=0x7f08003e;
        public static final int editText3=0x7f080040;
        public static final int editText4=0x7f080041;
        public static final int editText5=0x7f08003f;
        public static final int editText6=0x7f080045;
        public static final int editText7=0x7f080042;
        public static final int ediwp=0x7f08004b;
        public static final int fax=0x7f08005a;
        public static final int fm=0x7f08004c;
        public static final int gv=0x7f080064;
        public static final int hono=0x7f080026;
        public static final int hr=0x7f08004e;
        public static final int imageView1=0x7f08003c;
        public static final int linearLayout1=0x7f080044;
        public static final int listView1=0x7f080005;
        public static final int lname=0x7f080052;
        public static final int menu_settings=0x7f08006a;
        public static final int ml=0x7f080062;
        public static final int newaddress=0x7f08005e;
        public static final int rowTextView=0x7f08003d;
        public static final int scrol=0x7f080022;
        public static final int scroldfglll=0x7f08002b;
        public static final int scroll=0x7f080025;
        public static final int scrollView1=0x7f080011;
        public static final int scrollView2=0x7f080018;
        public static final int scrollView3=0x7f080017;
        public static final int scrollView4=0x7f08001c;
        public static final int scrollView6=0x7f08001f;
        public static final int scrollll=0x7f080028;
        public static final int sto=0x7f080029;
        public static final int stock=0x7f080066;
        public static final int textVie=0x7f08001b;
        public static final int textView1=0x7f080004;
        public static final int textView10=0x7f080010;
        public static final int textView11=0x7f08003a;
        public static final int textView12=0x7f080012;
        public static final int textView13=0x7f080016;
        public static final int textView14=0x7f080014;
        public static final int textView15=0x7f08002d;
        public static final int textView16=0x7f080069;
        public static final int textView18=0x7f080015;
        public static final int textView19=0x7f080039;
        public static final int textView2=0x7f08000a;
        public static final int textView3=0x7f080019;
        public static final int textView4=0x7f08001a;
        public static final int textView5=0x7f08000b;
        public static final int textView6=0x7f08000c;
        public static final int textView7=0x7f08000d;
        public static final int textView8=0x7f08000e;
        public static final int textView9=0x7f08000f;
        public static final int tn=0x7f08002c;
        public static final int ttn=0x7f080065;
        public static final int up=0x7f080051;
        public static final int update=0x7f080056;
        public static final int view1=0x7f080007;
        public static final int view2=0x7f080008;
        public static final int view3=0x7f080009;
        public static final int wp=0x7f08004a;
    }
    public static final class layout {
        public static final int admin_home=0x7f030000;
        public static final int den=0x7f030001;
        public static final int detail=0x7f030002;
        public static final int forgot=0x7f030003;
        public static final int listview=0x7f030004;
        public static final int login=0x7f030005;
        public static final int main=0x7f030006;
        public static final int member_form=0x7f030007;
        public static final int splash=0x7f030008;
        public static final int textview=0x7f030009;
        public static final int updatedb=0x7f03000a;
        public static final int updateuser=0x7f03000b;
        public static final int updatewine=0x7f03000c;
        public static final int userinfo=0x7f03000d;
        public static final int userlistname=0x7f03000e;
        public static final int winedatabase=0x7f03000f;
        public static final int winedatabasedetail=0x7f030010;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int country_prompt=0x7f040003;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
