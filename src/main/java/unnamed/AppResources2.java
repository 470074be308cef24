/*
 * Holds Android resource identifiers as plain int fields, grouped into one static holder class per
 * resource kind: attributes, colors, drawables, view ids, layouts, raw files, XML files, mipmaps,
 * strings, styles and plurals. Code reads a field such as AppResources2.string.string1 and gets
 * back the id as an int. A few fields copy their value from the generated R class when their
 * holder is initialized; all the others are fixed numeric literals. Neither the outer class nor
 * any holder can be instantiated, so every field is reached statically.
 */
package unnamed;

public final class AppResources2 {
  /**
   * Private and empty, so the outer class only acts as a namespace for the nested holders.
   */
  private AppResources2() {
  }

  /**
   * Attribute ids. Like every field in this file, these are public static but not final, so they
   * are not compile-time constants: the compiler does not inline them into callers, they cannot be
   * used as switch case labels, and any code may overwrite them at runtime, which changes the
   * value every later reader sees.
   */
  public static final class attr {
    /**
     * attr1 to attr3 hold consecutive values, one apart.
     */
    public static int attr1 = 2130771992;

    public static int attr2 = 2130771993;

    public static int attr3 = 2130771994;

    /**
     * The private constructor keeps the holder static-only; every nested holder below closes
     * itself the same way.
     */
    private attr() {
    }
  }

  /**
   * Color ids, all fixed literals; the values have gaps, so no id can be derived from a neighbour
   * by adding an offset.
   */
  public static final class color {
    public static int color1 = 2131099682;

    /**
     * color2 through color5 form a consecutive run, as do color6 with color7 and color8 through
     * color10.
     */
    public static int color2 = 2131099718;

    public static int color3 = 2131099719;

    public static int color4 = 2131099720;

    public static int color5 = 2131099721;

    public static int color6 = 2131099734;

    public static int color7 = 2131099735;

    public static int color8 = 2131099779;

    public static int color9 = 2131099780;

    public static int color10 = 2131099781;

    private color() {
    }
  }

  /**
   * Drawable ids. The field suffix does not follow value order: drawable1 through drawable3 hold
   * larger values than drawable4, so code must not assume drawableN is below drawableN+1 or loop
   * over the range between two fields.
   */
  public static final class drawable {
    public static int drawable1 = 2131230885;

    public static int drawable2 = 2131230892;

    public static int drawable3 = 2131230954;

    public static int drawable4 = 2131230859;

    public static int drawable5 = 2131230860;

    public static int drawable6 = 2131230861;

    public static int drawable7 = 2131230881;

    public static int drawable8 = 2131230882;

    public static int drawable9 = 2131230883;

    public static int drawable10 = 2131230891;

    public static int drawable11 = 2131230893;

    public static int drawable12 = 2131230894;

    public static int drawable13 = 2131230895;

    public static int drawable14 = 2131230896;

    public static int drawable15 = 2131230897;

    public static int drawable16 = 2131230898;

    public static int drawable17 = 2131230925;

    public static int drawable18 = 2131230926;

    public static int drawable19 = 2131230947;

    public static int drawable20 = 2131230948;

    public static int drawable21 = 2131230949;

    public static int drawable22 = 2131230953;

    public static int drawable23 = 2131230955;

    public static int drawable24 = 2131231027;

    public static int drawable25 = 2131231028;

    public static int drawable26 = 2131231035;

    public static int drawable27 = 2131231036;

    public static int drawable28 = 2131231037;

    public static int drawable29 = 2131231038;

    public static int drawable30 = 2131231039;

    public static int drawable31 = 2131231040;

    public static int drawable32 = 2131231049;

    public static int drawable33 = 2131231050;

    public static int drawable34 = 2131231051;

    public static int drawable35 = 2131231052;

    public static int drawable36 = 2131231053;

    public static int drawable37 = 2131231054;

    /**
     * drawable38 through drawable70 form one unbroken run, each value one above the previous.
     */
    public static int drawable38 = 2131231058;

    public static int drawable39 = 2131231059;

    public static int drawable40 = 2131231060;

    public static int drawable41 = 2131231061;

    public static int drawable42 = 2131231062;

    public static int drawable43 = 2131231063;

    public static int drawable44 = 2131231064;

    public static int drawable45 = 2131231065;

    public static int drawable46 = 2131231066;

    public static int drawable47 = 2131231067;

    public static int drawable48 = 2131231068;

    public static int drawable49 = 2131231069;

    public static int drawable50 = 2131231070;

    public static int drawable51 = 2131231071;

    public static int drawable52 = 2131231072;

    public static int drawable53 = 2131231073;

    public static int drawable54 = 2131231074;

    public static int drawable55 = 2131231075;

    public static int drawable56 = 2131231076;

    public static int drawable57 = 2131231077;

    public static int drawable58 = 2131231078;

    public static int drawable59 = 2131231079;

    public static int drawable60 = 2131231080;

    public static int drawable61 = 2131231081;

    public static int drawable62 = 2131231082;

    public static int drawable63 = 2131231083;

    public static int drawable64 = 2131231084;

    public static int drawable65 = 2131231085;

    public static int drawable66 = 2131231086;

    public static int drawable67 = 2131231087;

    public static int drawable68 = 2131231088;

    public static int drawable69 = 2131231089;

    public static int drawable70 = 2131231090;

    private drawable() {
    }
  }

  /**
   * View ids in two blocks: the first block copies from R.id when this holder is first
   * initialized, so those fields start with whatever values the build's R class assigns, while the
   * numbered block below is fixed literals that do not follow R if it is regenerated.
   */
  public static final class id {
    public static int image = R.id.image;

    public static int badge = R.id.badge;

    public static int widget_contract_plate = R.id.widget_contract_plate;

    public static int widget_contract_check = R.id.widget_contract_check;

    public static int labelFour = R.id.labelFour;

    public static int labelOne = R.id.labelOne;

    public static int contentLayout = R.id.contentLayout;

    public static int actionLayout = R.id.actionLayout;

    public static int iconFive = R.id.iconFive;

    public static int iconFour = R.id.iconFour;

    public static int iconOne = R.id.iconOne;

    public static int iconThree = R.id.iconThree;

    public static int iconTwo = R.id.iconTwo;

    public static int labelThree = R.id.labelThree;

    public static int labelTwo = R.id.labelTwo;

    public static int subtitleText = R.id.subtitleText;

    public static int titleText = R.id.titleText;

    /**
     * From here down to secondaryTextId, the field name differs from the R.id name it reads, for
     * example composeViewId reads R.id.composeView, so searching by the R name will not find these
     * fields.
     */
    public static int composeViewId = R.id.composeView;

    public static int searchBarId = R.id.searchBar;

    public static int rowId = R.id.row;

    public static int buttonId = R.id.button;

    public static int iconId = R.id.icon;

    public static int containerId = R.id.container;

    public static int primaryTextId = R.id.primaryText;

    public static int secondaryTextId = R.id.secondaryText;

    /**
     * The literal ids are not in ascending order (id3 is below id1, id71 below id70), so no code
     * can rely on their order or treat them as a range.
     */
    public static int id1 = 2131361932;

    public static int id2 = 2131362112;

    public static int id3 = 2131361879;

    public static int id4 = 2131361896;

    public static int id5 = 2131361897;

    public static int id6 = 2131361906;

    public static int id7 = 2131361907;

    public static int id8 = 2131361908;

    public static int id9 = 2131361909;

    public static int id10 = 2131361910;

    public static int id11 = 2131361911;

    public static int id12 = 2131361912;

    public static int id13 = 2131361913;

    public static int id14 = 2131361914;

    public static int id15 = 2131361915;

    public static int id16 = 2131361926;

    public static int id17 = 2131361928;

    public static int id18 = 2131361929;

    public static int id19 = 2131361961;

    public static int id20 = 2131361965;

    public static int id21 = 2131361971;

    public static int id22 = 2131361972;

    public static int id23 = 2131361973;

    public static int id24 = 2131361974;

    public static int id25 = 2131361986;

    public static int id26 = 2131361987;

    public static int id27 = 2131361988;

    public static int id28 = 2131361989;

    public static int id29 = 2131361990;

    public static int id30 = 2131361991;

    public static int id31 = 2131362054;

    public static int id32 = 2131362055;

    public static int id33 = 2131362113;

    public static int id34 = 2131362114;

    public static int id35 = 2131362115;

    public static int id36 = 2131362116;

    public static int id37 = 2131362122;

    public static int id38 = 2131362123;

    public static int id39 = 2131362124;

    public static int id40 = 2131362156;

    public static int id41 = 2131362203;

    public static int id42 = 2131362204;

    public static int id43 = 2131362205;

    public static int id44 = 2131362206;

    public static int id45 = 2131362207;

    public static int id46 = 2131362223;

    public static int id47 = 2131362224;

    public static int id48 = 2131362225;

    public static int id49 = 2131362226;

    public static int id50 = 2131362227;

    public static int id51 = 2131362228;

    public static int id52 = 2131362229;

    public static int id53 = 2131362273;

    public static int id54 = 2131362274;

    public static int id55 = 2131362311;

    public static int id56 = 2131362312;

    public static int id57 = 2131362313;

    public static int id58 = 2131362314;

    public static int id59 = 2131362335;

    public static int id60 = 2131362336;

    public static int id61 = 2131362338;

    public static int id62 = 2131362339;

    public static int id63 = 2131362340;

    public static int id64 = 2131362341;

    public static int id65 = 2131362342;

    public static int id66 = 2131362380;

    public static int id67 = 2131362381;

    public static int id68 = 2131362398;

    public static int id69 = 2131362401;

    public static int id70 = 2131362402;

    public static int id71 = 2131362397;

    private id() {
    }
  }

  /**
   * Layout ids: the first three read R.layout at class initialization, the rest are literals.
   */
  public static final class layout {
    public static int item_widget_contract = R.layout.item_widget_contract;

    /**
     * configCompose and contactLayout read R.layout entries whose names carry a p4_ prefix that
     * the field names drop.
     */
    public static int configCompose = R.layout.p4_config_compose;

    public static int contactLayout = R.layout.p4_contact_layout;

    public static int layout1 = 2131558432;

    public static int layout2 = 2131558434;

    public static int layout3 = 2131558435;

    public static int layout4 = 2131558458;

    public static int layout5 = 2131558475;

    public static int layout6 = 2131558476;

    public static int layout7 = 2131558477;

    public static int layout8 = 2131558478;

    public static int layout9 = 2131558479;

    public static int layout10 = 2131558499;

    public static int layout11 = 2131558500;

    public static int layout12 = 2131558501;

    public static int layout13 = 2131558502;

    public static int layout14 = 2131558503;

    /**
     * layout15 is lower than layout4 through layout14, so the suffix again does not follow value
     * order.
     */
    public static int layout15 = 2131558454;

    private layout() {
    }
  }

  /**
   * Raw resource ids, a single literal entry.
   */
  public static final class raw {
    public static int raw1 = 2131623936;

    private raw() {
    }
  }

  /**
   * XML resource ids, three consecutive literal values.
   */
  public static final class xml {
    public static int xml1 = 2131689472;

    public static int xml2 = 2131689473;

    public static int xml3 = 2131689474;

    private xml() {
    }
  }

  /**
   * Mipmap ids, two consecutive literals.
   */
  public static final class mipmap {
    public static int mipmap1 = 2131755037;

    public static int mipmap2 = 2131755038;

    private mipmap() {
    }
  }

  /**
   * String ids: widget_no_contract reads R.string at class initialization; the numbered entries
   * are literals in strictly ascending order.
   */
  public static final class string {
    public static int widget_no_contract = R.string.widget_no_contract;

    public static int string1 = 2131820631;

    public static int string2 = 2131820654;

    public static int string3 = 2131820660;

    public static int string4 = 2131820661;

    public static int string5 = 2131820675;

    public static int string6 = 2131820679;

    public static int string7 = 2131820683;

    public static int string8 = 2131820684;

    public static int string9 = 2131820685;

    public static int string10 = 2131820686;

    public static int string11 = 2131820703;

    public static int string12 = 2131820766;

    public static int string13 = 2131820767;

    public static int string14 = 2131820768;

    public static int string15 = 2131820772;

    public static int string16 = 2131820774;

    public static int string17 = 2131820775;

    public static int string18 = 2131820788;

    public static int string19 = 2131820790;

    public static int string20 = 2131820793;

    public static int string21 = 2131820796;

    public static int string22 = 2131820800;

    public static int string23 = 2131820801;

    public static int string24 = 2131820808;

    public static int string25 = 2131820809;

    public static int string26 = 2131820810;

    public static int string27 = 2131820811;

    public static int string28 = 2131820812;

    public static int string29 = 2131820813;

    public static int string30 = 2131820814;

    public static int string31 = 2131820815;

    public static int string32 = 2131820816;

    public static int string33 = 2131820819;

    public static int string34 = 2131820831;

    public static int string35 = 2131820832;

    public static int string36 = 2131820833;

    public static int string37 = 2131820834;

    public static int string38 = 2131820835;

    public static int string39 = 2131820836;

    public static int string40 = 2131820837;

    public static int string41 = 2131820838;

    private string() {
    }
  }

  /**
   * Style ids, five consecutive literals.
   */
  public static final class style {
    public static int style1 = 2131886085;

    public static int style2 = 2131886086;

    public static int style3 = 2131886087;

    public static int style4 = 2131886088;

    public static int style5 = 2131886089;

    private style() {
    }
  }

  /**
   * Plurals ids, two consecutive literals.
   */
  public static final class plurals {
    public static int plurals1 = 2132017156;

    public static int plurals2 = 2132017157;

    private plurals() {
    }
  }
}
