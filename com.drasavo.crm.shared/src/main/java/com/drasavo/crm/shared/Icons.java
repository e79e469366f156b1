/*
 * Maps symbolic Java names to icon resource names. Each constant is a string key, not an image,
 * and code that resolves icons by name looks up the value. Because it extends AbstractIcons,
 * references through Icons can also reach constants declared there. Every field is a compile-time
 * String constant, so the compiler copies its value into each class that uses it; after editing a
 * value, recompile those users or they keep the old text. Several names share one value and
 * therefore always show the same icon.
 */
package com.drasavo.crm.shared;

import com.drasavo.scout.shared.AbstractIcons;

/**
 * Holds only constants, reached through the class name, e.g. Icons.Gear. No state or behaviour is
 * added here.
 */
public class Icons extends AbstractIcons {
  private static final long serialVersionUID = 1L;

  /**
   * Lookups use only the value karteMCVI01. Renaming the constant is harmless, while editing the
   * string changes which resource is found.
   */
  public static final String CardMCVI = "karteMCVI01";

  /**
   * AboutMenu and BoxView hold the same value box_view. To give the about menu its own picture,
   * change only this value, not BoxView.
   */
  public static final String AboutMenu = "box_view";

  public static final String Archive = "archive";
  public static final String ArrowOrangeUp = "arrow_orange_up";
  public static final String ArrowOrangeDown = "arrow_orange_down";
  public static final String ArrowOrangeLeft = "arrow_orange_left";
  public static final String ArrowOrangeRight = "arrow_orange_right";

  public static final String BookYellow = "book_yellow";
  public static final String BoxSoftware = "box_software";
  public static final String BoxView = "box_view";
  public static final String Branch = "branch";
  public static final String BranchElement = "branch_element";

  public static final String Briefcase = "briefcase";
  public static final String BugMail = "bug-mail";
  public static final String Businessman = "businessman";
  public static final String BusinessmanView = "businessman_view";
  public static final String Businessmen = "businessmen";

  public static final String Calendar = "calendar";
  public static final String CalendarPreferences = "calendar_preferences";
  public static final String Cashier = "cashier";
  public static final String Chart = "chart";
  public static final String ColumnChart = "column-chart";
  public static final String Components = "components";
  public static final String Creditcards = "creditcards";
  /**
   * The three token variants differ only by the suffix 16, 24 or 32, matching the number in each
   * constant name. Pick the variant by constant rather than by building the string.
   */
  public static final String TokenIcon16 = "mobile_phone_16";
  public static final String TokenIcon24 = "mobile_phone_24";
  public static final String TokenIcon32 = "mobile_phone_32";
  public static final String CreditcardsTree = "creditcards_tree";
  public static final String CreditcardsGrey = "creditcards_grey";
  public static final String Cubes = "cubes";
  public static final String CubeBlue = "cube_blue";
  public static final String CubeYellow = "cube_yellow";
  /**
   * Tree and grey variants append _tree or _grey to the base value: cube_yellow becomes
   * cube_yellow_tree, cube_yellow_grey and cube_yellow_grey_tree.
   */
  public static final String CubeYellowTree = "cube_yellow_tree";
  public static final String CubeYellowGrey = "cube_yellow_grey";
  public static final String CubeYellowGreyTree = "cube_yellow_grey_tree";
  public static final String CubeGreen = "cube_green";
  public static final String CubeRed = "cube_red";
  public static final String Cup = "cup";

  public static final String DataGear = "data_gear";
  public static final String DateTime = "date-time";
  public static final String Dialog = "dialog";
  public static final String DocumentCheck = "document_check";

  public static final String DocumentError = "document_error";
  public static final String DocumentGear = "document_gear";
  public static final String DocumentPlain = "document_plain";

  public static final String DocumentPlainNew = "document_plain_new";
  public static final String DownMinus = "down_minus";

  public static final String Earth2 = "earth2";
  public static final String EarthLocation = "earth_location";
  public static final String Element = "element";
  public static final String ElementPreferences = "element_preferences";

  /**
   * ExcelMenu reuses user1_message, the same value as User1Message. Changing that resource changes
   * the icon for both constants.
   */
  public static final String ExcelMenu = "user1_message";
  public static final String Export1 = "export1";
  public static final String Export2 = "export2";
  /**
   * ExportMenu and Tv both resolve to tv.
   */
  public static final String ExportMenu = "tv";

  public static final String Gear = "gear";
  public static final String GearHigh = "gear_high";
  public static final String GearExpress = "gear_express";
  public static final String GearTime = "gear_time";
  public static final String Gears = "gears";
  public static final String GearsRun = "gears_run";

  public static final String History2 = "history2";
  public static final String Import2 = "import2";
  public static final String Index = "index";
  public static final String Info = "info";

  public static final String Leer = "leer";
  public static final String LineChart = "line-chart";
  public static final String Link = "link";

  public static final String Mail = "mail";
  public static final String Mail2 = "mail2";
  public static final String MailEarth = "mail_earth";
  public static final String Message = "message";
  public static final String Mobilephone3 = "mobilephone3";

  public static final String Money2 = "money2";
  public static final String MoneyEnvelope = "money_envelope";
  public static final String MoneybagEuro = "moneybag_euro";

  public static final String NoteEdit = "note_edit";
  public static final String NotebookPreferences = "notebook_preferences";

  public static final String OfficeBuilding = "office-building";
  public static final String OfficeBuildingTree = "office-building_tree";

  public static final String Package = "package";
  public static final String PciCard = "pci-card";
  public static final String Percent = "percent";
  public static final String Phone1 = "phone1";
  public static final String Phone2 = "phone2";
  public static final String PortraitMissing = "portrait_missing";
  public static final String CompanyLogoMissing = "company_logo_missing";
  public static final String Preferences = "preferences";
  public static final String Presentation = "presentation";

  public static final String RubberStampAdd = "rubberstampadd";

  /**
   * The score constants have plural names but singular values such as score_decreasing. The value
   * is what must match the resource.
   */
  public static final String ScoresDecreasing = "score_decreasing";
  public static final String ScoresIncreasing = "score_increasing";
  public static final String ScoresStable = "score_stable";
  public static final String Shoppingcart = "shoppingcart";
  public static final String SortAscending = "sort_ascending";
  public static final String SurprizeBlue = "surprize_blue";

  public static final String TextCodeColored = "text_code_colored";
  public static final String TextLoudspeaker = "text_loudspeaker";
  public static final String TextTree = "text_tree";
  public static final String TrafficlightGreen = "trafficlight_green";
  public static final String Tv = "tv";

  public static final String UpPlus = "up_plus";
  public static final String Users1 = "users1";
  public static final String User1 = "user1";
  public static final String User1Earth = "user1_earth";
  public static final String User1Information = "user1_information";
  public static final String User1Message = "user1_message";
  public static final String User1Preferences = "user1_preferences";
  /**
   * User1Supplementary and User1Main do not follow their names: their values are user1_add and
   * user1_lock. User1MainTree adds _tree to the latter.
   */
  public static final String User1Supplementary = "user1_add";
  public static final String User1Main = "user1_lock";
  public static final String User1MainTree = "user1_lock_tree";
  public static final String UserHeadset = "user_headset";

  public static final String Yinyang = "yinyang";

  /**
   * View constants map to view_ values. ViewCPM uses view_corporate and ViewHumanResources uses
   * view_internal, so those two cannot be derived from their constant names.
   */
  public static final String ViewAdministration = "view_admin";
  public static final String ViewCPM = "view_corporate";
  public static final String ViewHumanResources = "view_internal";
  public static final String ViewInterfaces = "view_interfaces";
  public static final String ViewMarketing = "view_marketing";
  public static final String ViewPersonal = "view_personal";
  public static final String ViewReports = "view_reports";
  public static final String ViewStandard = "view_standard";

  public static final String TwixTel = "twixtel";

  public static final String IdCard = "id_card";

  // Extra icons
  public static final String Null = "null";
  /**
   * Null holds the text null, not a null reference, so Icons.Null still looks up a resource named
   * null. Empty likewise is the string empty.
   */
  public static final String Empty = "empty";
  /**
   * The numeric suffixes in the semaphore values are part of the resource names and must be copied
   * exactly.
   */
  public static final String SemaphoreRed = "rsz_red_round_button_4225";
  public static final String SemaphoreYellow = "rsz_yellow_round_button_5024";
  public static final String SemaphoreGreen = "rsz_green_round_button_5023";
  /**
   * The Ecc buttons and cards come as on/off or active/inactive pairs with distinct values, so
   * showing a change of state means swapping constants.
   */
  public static final String EccButtonRed = "ecc_off";
  public static final String EccButtonGreen = "ecc_on";
  public static final String EccCardInactive = "card_inactive";
  public static final String EccCardActive = "card_active";

  // BundleIcons
  public static final String Bunlde = "bundle";
  public static final String BunldeB = "bundle_b";
  public static final String BundleAccountCredit = "bundle_account_credit.png";
  /**
   * Most bundle icons come in pairs whose disabled form appends _disabled to the enabled value,
   * e.g. bundle_account_debit and bundle_account_debit_disabled.
   */
  public static final String BundleAccountCreditDisabled = "bundle_account_credit_disabled";
  public static final String BundleAccountDebit = "bundle_account_debit";
  public static final String BundleAccountDebitDisabled = "bundle_account_debit_disabled";
  public static final String BundleCardsCredit = "bundle_creditcards_credit";
  public static final String BundleCardsCreditDisabled = "bundle_creditcards_credit_disabled";
  public static final String BundleCardsDebit = "bundle_creditcards_debit";
  public static final String BundleCardsDebitDisabled = "bundle_creditcards_debit_disabled";
  /**
   * The DebitOnly values insert _only after the base value, before any _disabled suffix.
   */
  public static final String DebitOnlyAccountDebit = "bundle_account_debit_only";
  public static final String DebitOnlyAccountDebitDisabled = "bundle_account_debit_only_disabled";
  public static final String DebitOnlyCardsDebit = "bundle_creditcards_debit_only";
  public static final String DebitOnlyCardsDebitDisabled = "bundle_creditcards_debit_only_disabled";

}
