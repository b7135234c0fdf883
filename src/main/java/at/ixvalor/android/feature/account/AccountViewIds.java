package at.ixvalor.android.feature.account;

/**
 * These fields are public static but not final, so they are not compile-time constants. Callers
 * read the current value at run time, the values cannot be used as switch case labels, and any
 * code may reassign them.
 */
public final class AccountViewIds {
  /**
   * Within each suffix group the values rise from A to Z. For example, viewIdA is 2131427592,
   * viewIdB is 2131427594, and viewIdZ is the largest at 2131427664.
   */
  public static int viewIdA = 2131427592;
  public static int viewIdA0 = 2131427799;
  public static int viewIdA1 = 2131428578;
  public static int viewIdA2 = 2131429091;
  public static int viewIdB = 2131427594;
  public static int viewIdB0 = 2131427805;
  public static int viewIdB1 = 2131428587;
  public static int viewIdB2 = 2131429134;
  public static int viewIdC = 2131427602;
  public static int viewIdC0 = 2131427813;
  public static int viewIdC1 = 2131428588;
  public static int viewIdC2 = 2131429136;
  public static int viewIdD = 2131427619;
  public static int viewIdD0 = 2131427823;
  public static int viewIdD1 = 2131428600;
  public static int viewIdD2 = 2131429137;
  public static int viewIdE = 2131427622;
  public static int viewIdE0 = 2131427829;
  public static int viewIdE1 = 2131428601;
  public static int viewIdE2 = 2131429141;
  public static int viewIdF = 2131427631;
  public static int viewIdF0 = 2131427841;
  public static int viewIdF1 = 2131428704;
  public static int viewIdF2 = 2131429142;
  public static int viewIdG = 2131427632;
  public static int viewIdG0 = 2131427845;
  public static int viewIdG1 = 2131428723;
  public static int viewIdG2 = 2131429146;
  public static int viewIdH = 2131427633;
  public static int viewIdH0 = 2131427848;
  public static int viewIdH1 = 2131428749;
  public static int viewIdH2 = 2131429147;
  public static int viewIdI = 2131427634;
  public static int viewIdI0 = 2131427849;
  public static int viewIdI1 = 2131428750;
  public static int viewIdI2 = 2131429149;
  public static int viewIdJ = 2131427635;
  public static int viewIdJ0 = 2131427851;
  public static int viewIdJ1 = 2131428751;
  /**
   * From J onward each letter has only the plain, 0 and 1 forms, giving 87 view fields: nine
   * letters with four forms plus seventeen letters with three.
   */
  public static int viewIdK = 2131427639;
  public static int viewIdK0 = 2131427853;
  public static int viewIdK1 = 2131428760;
  public static int viewIdL = 2131427640;
  public static int viewIdL0 = 2131427889;
  public static int viewIdL1 = 2131428761;
  public static int viewIdM = 2131427641;
  public static int viewIdM0 = 2131427910;
  public static int viewIdM1 = 2131428762;
  public static int viewIdN = 2131427642;
  public static int viewIdN0 = 2131427926;
  public static int viewIdN1 = 2131428766;
  public static int viewIdO = 2131427646;
  public static int viewIdO0 = 2131427941;
  public static int viewIdO1 = 2131428767;
  public static int viewIdP = 2131427648;
  public static int viewIdP0 = 2131427942;
  public static int viewIdP1 = 2131428768;
  public static int viewIdQ = 2131427649;
  public static int viewIdQ0 = 2131427946;
  public static int viewIdQ1 = 2131428769;
  public static int viewIdR = 2131427650;
  public static int viewIdR0 = 2131427947;
  public static int viewIdR1 = 2131428770;
  public static int viewIdS = 2131427652;
  public static int viewIdS0 = 2131427948;
  public static int viewIdS1 = 2131428771;
  public static int viewIdT = 2131427653;
  public static int viewIdT0 = 2131427949;
  public static int viewIdT1 = 2131428775;
  public static int viewIdU = 2131427656;
  public static int viewIdU0 = 2131427952;
  public static int viewIdU1 = 2131428824;
  public static int viewIdV = 2131427658;
  public static int viewIdV0 = 2131427953;
  public static int viewIdV1 = 2131428825;
  public static int viewIdW = 2131427659;
  public static int viewIdW0 = 2131427954;
  public static int viewIdW1 = 2131428826;
  public static int viewIdX = 2131427662;
  public static int viewIdX0 = 2131427955;
  public static int viewIdX1 = 2131428868;
  public static int viewIdY = 2131427663;
  public static int viewIdY0 = 2131427960;
  public static int viewIdY1 = 2131428873;
  public static int viewIdZ = 2131427664;
  public static int viewIdZ0 = 2131428036;
  public static int viewIdZ1 = 2131428917;

  /**
   * Every letter has four resId forms, 104 fields in all. Each resId group sits just below the
   * matching viewId group, so no value in this class repeats: resIdZ is 2131427584, below viewIdA
   * at 2131427592.
   */
  public static int resIdA = 2131427444;
  public static int resIdA0 = 2131427665;
  public static int resIdA1 = 2131428038;
  /**
   * resIdZ1 ends at 2131428518, below viewIdA1 at 2131428578, and resIdA2 starts at 2131428918,
   * just above viewIdZ1 at 2131428917.
   */
  public static int resIdA2 = 2131428918;
  public static int resIdB = 2131427445;
  public static int resIdB0 = 2131427683;
  public static int resIdB1 = 2131428039;
  public static int resIdB2 = 2131428929;
  public static int resIdC = 2131427482;
  public static int resIdC0 = 2131427684;
  public static int resIdC1 = 2131428040;
  public static int resIdC2 = 2131428930;
  public static int resIdD = 2131427490;
  public static int resIdD0 = 2131427688;
  public static int resIdD1 = 2131428041;
  public static int resIdD2 = 2131428933;
  public static int resIdE = 2131427493;
  public static int resIdE0 = 2131427692;
  public static int resIdE1 = 2131428042;
  public static int resIdE2 = 2131428971;
  public static int resIdF = 2131427494;
  public static int resIdF0 = 2131427696;
  public static int resIdF1 = 2131428058;
  public static int resIdF2 = 2131428972;
  public static int resIdG = 2131427495;
  public static int resIdG0 = 2131427697;
  public static int resIdG1 = 2131428064;
  public static int resIdG2 = 2131428986;
  public static int resIdH = 2131427529;
  public static int resIdH0 = 2131427698;
  public static int resIdH1 = 2131428177;
  public static int resIdH2 = 2131428987;
  public static int resIdI = 2131427531;
  public static int resIdI0 = 2131427700;
  public static int resIdI1 = 2131428194;
  public static int resIdI2 = 2131428996;
  public static int resIdJ = 2131427535;
  public static int resIdJ0 = 2131427708;
  public static int resIdJ1 = 2131428201;
  public static int resIdJ2 = 2131428997;
  public static int resIdK = 2131427536;
  public static int resIdK0 = 2131427710;
  public static int resIdK1 = 2131428240;
  public static int resIdK2 = 2131429007;
  public static int resIdL = 2131427537;
  public static int resIdL0 = 2131427749;
  public static int resIdL1 = 2131428241;
  public static int resIdL2 = 2131429008;
  public static int resIdM = 2131427538;
  public static int resIdM0 = 2131427750;
  public static int resIdM1 = 2131428242;
  public static int resIdM2 = 2131429031;
  public static int resIdN = 2131427539;
  public static int resIdN0 = 2131427752;
  public static int resIdN1 = 2131428243;
  public static int resIdN2 = 2131429041;
  public static int resIdO = 2131427548;
  public static int resIdO0 = 2131427753;
  public static int resIdO1 = 2131428244;
  public static int resIdO2 = 2131429052;
  public static int resIdP = 2131427554;
  public static int resIdP0 = 2131427766;
  public static int resIdP1 = 2131428245;
  public static int resIdP2 = 2131429063;
  public static int resIdQ = 2131427556;
  public static int resIdQ0 = 2131427770;
  public static int resIdQ1 = 2131428246;
  public static int resIdQ2 = 2131429066;
  public static int resIdR = 2131427557;
  public static int resIdR0 = 2131427773;
  public static int resIdR1 = 2131428352;
  public static int resIdR2 = 2131429077;
  public static int resIdS = 2131427558;
  public static int resIdS0 = 2131427774;
  public static int resIdS1 = 2131428472;
  public static int resIdS2 = 2131429078;
  public static int resIdT = 2131427559;
  public static int resIdT0 = 2131427780;
  public static int resIdT1 = 2131428482;
  public static int resIdT2 = 2131429079;
  public static int resIdU = 2131427560;
  public static int resIdU0 = 2131427782;
  public static int resIdU1 = 2131428513;
  public static int resIdU2 = 2131429082;
  public static int resIdV = 2131427570;
  public static int resIdV0 = 2131427784;
  public static int resIdV1 = 2131428514;
  public static int resIdV2 = 2131429083;
  public static int resIdW = 2131427579;
  public static int resIdW0 = 2131427789;
  public static int resIdW1 = 2131428515;
  public static int resIdW2 = 2131429086;
  public static int resIdX = 2131427580;
  public static int resIdX0 = 2131427794;
  public static int resIdX1 = 2131428516;
  public static int resIdX2 = 2131429088;
  public static int resIdY = 2131427583;
  public static int resIdY0 = 2131427795;
  public static int resIdY1 = 2131428517;
  public static int resIdY2 = 2131429089;
  public static int resIdZ = 2131427584;
  public static int resIdZ0 = 2131427797;
  public static int resIdZ1 = 2131428518;
  public static int resIdZ2 = 2131429090;
  // marketing preferences (MarketingPreferenceType)
  public static int newsletters = at.ixvalor.android.R.id.newsletters;
  public static int pushNotificationOffers = at.ixvalor.android.R.id.push_notification_offers;
  public static int inAccountOffers = at.ixvalor.android.R.id.in_account_offers;
  public static int digitalMediaOffers = at.ixvalor.android.R.id.digital_media_offers;
  public static int partnerOffers = at.ixvalor.android.R.id.partner_offers;

}
