/*
 * Holds 379 int fields whose values run from 0 to 73 and 143 int arrays of much larger id values.
 * The small values act as positions that callers read as array[field]. Nothing in the class ties a
 * given position field to a given array, so the caller keeps each pairing and must keep the
 * position below that array's length, or the read throws ArrayIndexOutOfBoundsException.
 * Everything is assigned once by the static initializer when the class is first initialized.
 * Because no field is final, a later assignment from any code changes what every reader sees, and
 * array elements can be overwritten in place the same way.
 */
package app.resources6;

// Styleable attribute id arrays and the attribute indices within them.
public final class ResourceIds {
  /**
   * Value 6 is usable only as a position in an array of at least seven elements. Against
   * resourceIds1, which has 29 elements, it reads 2130968932. Against a two-element array such as
   * resourceIds6, the same read throws ArrayIndexOutOfBoundsException.
   */
  public static int resourceId1 = 6;
  
  /**
   * Static but not final, so this is not a compile-time constant. It cannot serve as a switch case
   * label, and every read loads the current value at run time instead of having 27 copied into the
   * reading class.
   */
  public static int resourceId2 = 27;
  
  public static int resourceId3 = 2;
  
  public static int resourceId4 = 21;
  
  /**
   * Has no initializer, so Java sets it to 0 during class initialization. Position 0 names the
   * first slot, which exists in every non-empty array below. For the two empty arrays,
   * resourceIds4 and resourceIds14, even position 0 is out of bounds.
   */
  public static int resourceId5;
  
  public static int resourceId6;
  
  public static int resourceId7 = 5;
  
  /**
   * Position 57 needs at least 58 elements. Only six arrays below are that long: resourceIds19
   * (127), resourceIds39 (124), resourceIds40 (115), resourceIds42 (122), resourceIds67 (76) and
   * resourceIds133 (74). Against any other array this value throws.
   */
  public static int resourceId8 = 57;
  
  public static int resourceId9 = 7;
  
  public static int resourceId10 = 28;
  
  /**
   * Several fields share a value, such as 1 here and in resourceId22, resourceId30 and
   * resourceId31. Equal values do not make the fields interchangeable: each value only picks a
   * slot, and what that slot holds depends on the array it is applied to.
   */
  public static int resourceId11 = 1;
  
  public static int resourceId12 = 6;
  
  public static int resourceId13 = 58;
  
  public static int resourceId14 = 8;
  
  public static int resourceId15 = 29;
  
  public static int resourceId16;
  
  public static int resourceId17;
  
  public static int resourceId18 = 7;
  
  public static int resourceId19 = 59;
  
  public static int resourceId20 = 9;
  
  public static int resourceId21 = 30;
  
  public static int resourceId22 = 1;
  
  /**
   * Also left at the default 0, like resourceId24 on the next field. A read with it always returns
   * an array's first element, whatever that element is.
   */
  public static int resourceId23;
  
  public static int resourceId24;
  
  public static int resourceId25 = 8;
  
  public static int resourceId26 = 60;
  
  public static int resourceId27 = 10;
  
  public static int resourceId28 = 31;
  
  /**
   * Position 2 is the third slot, so it needs at least three elements. It is out of range for the
   * two-element resourceIds6, while in resourceIds11 it reads 16844096.
   */
  public static int resourceId29 = 2;
  
  public static int resourceId30 = 1;
  
  public static int resourceId31 = 1;
  
  public static int resourceId32 = 9;
  
  public static int resourceId33 = 61;
  
  public static int resourceId34 = 11;
  
  public static int resourceId35 = 32;
  
  public static int resourceId36 = 3;
  
  public static int resourceId37 = 2;
  
  public static int resourceId38 = 10;
  
  /**
   * The same position gives different values in different arrays. Position 64 reads 2130969011
   * from resourceIds19 but 2130969388 from resourceIds39, so a position field is only correct
   * together with the one array it is used against.
   */
  public static int resourceId39 = 64;
  
  public static int resourceId40;
  
  public static int resourceId41 = 12;
  
  public static int resourceId42 = 33;
  
  public static int resourceId43;
  
  public static int resourceId44;
  
  public static int resourceId45 = 3;
  
  public static int resourceId46 = 11;
  
  public static int resourceId47 = 65;
  
  public static int resourceId48 = 1;
  
  public static int resourceId49 = 13;
  
  public static int resourceId50 = 34;
  
  public static int resourceId51 = 1;
  
  public static int resourceId52 = 1;
  
  /**
   * resourceId51, resourceId52 and this field all hold 1, and they remain separate variables.
   * Reassigning one leaves the other two at 1.
   */
  public static int resourceId53 = 1;
  
  public static int resourceId54 = 4;
  
  public static int resourceId55 = 12;
  
  public static int resourceId56 = 66;
  
  public static int resourceId57 = 2;
  
  public static int resourceId58 = 14;
  
  public static int resourceId59 = 35;
  
  public static int resourceId60 = 2;
  
  public static int resourceId61 = 2;
  
  public static int resourceId62 = 2;
  
  public static int resourceId63 = 5;
  
  public static int resourceId64 = 13;
  
  public static int resourceId65 = 67;
  
  public static int resourceId66 = 3;
  
  public static int resourceId67 = 15;
  
  public static int resourceId68 = 36;
  
  public static int resourceId69 = 3;
  
  public static int resourceId70 = 3;
  
  public static int resourceId71 = 3;
  
  public static int resourceId72 = 6;
  
  public static int resourceId73 = 14;
  
  public static int resourceId74 = 68;
  
  public static int resourceId75 = 4;
  
  public static int resourceId76 = 16;
  
  public static int resourceId77 = 37;
  
  public static int resourceId78 = 4;
  
  public static int resourceId79 = 4;
  
  public static int resourceId80 = 4;
  
  public static int resourceId81 = 7;
  
  public static int resourceId82 = 15;
  
  public static int resourceId83 = 69;
  
  public static int resourceId84 = 5;
  
  public static int resourceId85 = 17;
  
  /**
   * Position 39 still fits resourceIds30, whose 42 elements end at position 41, and reads
   * 2130969823 there. It is past the end of resourceIds119 and resourceIds135, which have 30
   * elements each.
   */
  public static int resourceId86 = 39;
  
  public static int resourceId87 = 5;
  
  public static int resourceId88 = 5;
  
  public static int resourceId89 = 5;
  
  public static int resourceId90 = 8;
  
  public static int resourceId91 = 16;
  
  public static int resourceId92 = 70;
  
  public static int resourceId93 = 6;
  
  public static int resourceId94 = 18;
  
  public static int resourceId95 = 40;
  
  public static int resourceId96 = 7;
  
  public static int resourceId97 = 6;
  
  public static int resourceId98 = 6;
  
  public static int resourceId99 = 9;
  
  public static int resourceId100 = 17;
  
  public static int resourceId101 = 71;
  
  public static int resourceId102 = 7;
  
  public static int resourceId103 = 19;
  
  public static int resourceId104 = 41;
  
  public static int resourceId105 = 8;
  
  public static int resourceId106 = 7;
  
  public static int resourceId107 = 10;
  
  public static int resourceId108 = 18;
  
  public static int resourceId109 = 72;
  
  public static int resourceId110 = 8;
  
  public static int resourceId111 = 20;
  
  public static int resourceId112 = 9;
  
  /**
   * Not initialized, so it holds 0 until some code assigns it.
   */
  public static int resourceId113;
  
  public static int resourceId114 = 8;
  
  public static int resourceId115 = 11;
  
  public static int resourceId116 = 19;
  
  /**
   * 73 is the largest value among the position fields. It is in range only for arrays of at least
   * 74 elements. resourceIds133 has exactly 74, so applied there it reads the last entry,
   * 2130969898.
   */
  public static int resourceId117 = 73;
  
  public static int resourceId118 = 9;
  
  public static int resourceId119 = 21;
  
  public static int resourceId120 = 10;
  
  /**
   * Position 1 is out of range for each one-element array below, for example resourceIds2,
   * resourceIds3 and resourceIds25. Those arrays accept only position 0.
   */
  public static int resourceId121 = 1;
  
  public static int resourceId122 = 9;
  
  public static int resourceId123 = 12;
  
  public static int resourceId124 = 20;
  
  public static int resourceId125 = 10;
  
  public static int resourceId126 = 23;
  
  public static int resourceId127;
  
  public static int resourceId128 = 2;
  
  public static int resourceId129 = 13;
  
  public static int resourceId130 = 21;
  
  public static int resourceId131;
  
  public static int resourceId132 = 11;
  
  public static int resourceId133 = 1;
  
  public static int resourceId134;
  
  public static int resourceId135;
  
  public static int resourceId136 = 14;
  
  public static int resourceId137 = 22;
  
  public static int resourceId138 = 1;
  
  public static int resourceId139 = 12;
  
  public static int resourceId140 = 2;
  
  public static int resourceId141;
  
  public static int resourceId142 = 1;
  
  public static int resourceId143;
  
  public static int resourceId144 = 1;
  
  public static int resourceId145 = 15;
  
  public static int resourceId146 = 23;
  
  public static int resourceId147 = 2;
  
  /**
   * Position 13 needs at least 14 elements. It reads 2130969174 from resourceIds1 but 2130969001
   * would not appear, because resourceIds1 has no such value; the read simply returns whatever
   * sits in slot 13.
   */
  public static int resourceId148 = 13;
  
  public static int resourceId149 = 1;
  
  public static int resourceId150 = 2;
  
  public static int resourceId151 = 1;
  
  public static int resourceId152 = 2;
  
  public static int resourceId153 = 16;
  
  public static int resourceId154 = 24;
  
  public static int resourceId155 = 14;
  
  public static int resourceId156 = 3;
  
  public static int resourceId157;
  
  public static int resourceId158 = 2;
  
  public static int resourceId159 = 3;
  
  public static int resourceId160 = 2;
  
  public static int resourceId161 = 3;
  
  public static int resourceId162 = 17;
  
  public static int resourceId163 = 25;
  
  public static int resourceId164 = 15;
  
  public static int resourceId165 = 1;
  
  public static int resourceId166 = 3;
  
  public static int resourceId167 = 4;
  
  public static int resourceId168 = 4;
  
  public static int resourceId169 = 18;
  
  public static int resourceId170 = 26;
  
  public static int resourceId171 = 16;
  
  public static int resourceId172;
  
  public static int resourceId173 = 4;
  
  public static int resourceId174 = 5;
  
  public static int resourceId175 = 5;
  
  public static int resourceId176 = 19;
  
  public static int resourceId177 = 27;
  
  public static int resourceId178 = 17;
  
  public static int resourceId179;
  
  public static int resourceId180 = 6;
  
  public static int resourceId181;
  
  public static int resourceId182 = 6;
  
  public static int resourceId183 = 20;
  
  public static int resourceId184 = 28;
  
  public static int resourceId185 = 18;
  
  public static int resourceId186 = 1;
  
  public static int resourceId187 = 7;
  
  public static int resourceId188 = 1;
  
  public static int resourceId189 = 9;
  
  public static int resourceId190 = 21;
  
  public static int resourceId191 = 29;
  
  public static int resourceId192 = 19;
  
  public static int resourceId193;
  
  public static int resourceId194 = 2;
  
  public static int resourceId195;
  
  public static int resourceId196 = 8;
  
  public static int resourceId197 = 2;
  
  public static int resourceId198 = 10;
  
  public static int resourceId199 = 22;
  
  public static int resourceId200 = 30;
  
  public static int resourceId201 = 20;
  
  public static int resourceId202 = 1;
  
  public static int resourceId203 = 1;
  
  public static int resourceId204 = 9;
  
  public static int resourceId205 = 3;
  
  public static int resourceId206 = 23;
  
  public static int resourceId207 = 31;
  
  public static int resourceId208 = 21;
  
  public static int resourceId209 = 2;
  
  public static int resourceId210 = 2;
  
  public static int resourceId211 = 4;
  
  public static int resourceId212 = 2;
  
  public static int resourceId213 = 24;
  
  public static int resourceId214 = 32;
  
  public static int resourceId215 = 22;
  
  public static int resourceId216 = 3;
  
  public static int resourceId217 = 3;
  
  public static int resourceId218;
  
  public static int resourceId219 = 3;
  
  public static int resourceId220 = 25;
  
  public static int resourceId221 = 33;
  
  public static int resourceId222 = 23;
  
  /**
   * Value 4 fits any array of five or more elements. In resourceIds23 it reads 2130969811, the
   * last of that array's five entries.
   */
  public static int resourceId223 = 4;
  
  public static int resourceId224 = 4;
  
  public static int resourceId225 = 1;
  
  public static int resourceId226 = 4;
  
  public static int resourceId227 = 26;
  
  public static int resourceId228 = 34;
  
  public static int resourceId229 = 24;
  
  public static int resourceId230 = 5;
  
  public static int resourceId231 = 5;
  
  public static int resourceId232 = 2;
  
  public static int resourceId233 = 5;
  
  public static int resourceId234 = 35;
  
  public static int resourceId235 = 25;
  
  public static int resourceId236 = 6;
  
  public static int resourceId237 = 6;
  
  public static int resourceId238 = 3;
  
  public static int resourceId239 = 6;
  
  public static int resourceId240;
  
  public static int resourceId241 = 36;
  
  public static int resourceId242 = 26;
  
  public static int resourceId243 = 7;
  
  public static int resourceId244 = 4;
  
  public static int resourceId245 = 1;
  
  public static int resourceId246 = 37;
  
  public static int resourceId247 = 8;
  
  public static int resourceId248;
  
  public static int resourceId249 = 5;
  
  public static int resourceId250 = 2;
  
  public static int resourceId251 = 38;
  
  public static int resourceId252 = 1;
  
  public static int resourceId253 = 9;
  
  public static int resourceId254 = 1;
  
  public static int resourceId255 = 6;
  
  public static int resourceId256 = 3;
  
  public static int resourceId257 = 39;
  
  public static int resourceId258 = 2;
  
  public static int resourceId259 = 10;
  
  public static int resourceId260 = 2;
  
  public static int resourceId261 = 7;
  
  public static int resourceId262;
  
  public static int resourceId263 = 4;
  
  public static int resourceId264 = 40;
  
  public static int resourceId265 = 3;
  
  public static int resourceId266 = 11;
  
  public static int resourceId267 = 3;
  
  public static int resourceId268 = 11;
  
  public static int resourceId269 = 1;
  
  public static int resourceId270 = 5;
  
  public static int resourceId271 = 41;
  
  public static int resourceId272;
  
  public static int resourceId273 = 4;
  
  public static int resourceId274 = 12;
  
  public static int resourceId275 = 4;
  
  public static int resourceId276 = 12;
  
  public static int resourceId277 = 2;
  
  public static int resourceId278 = 6;
  
  public static int resourceId279 = 42;
  
  public static int resourceId280 = 1;
  
  public static int resourceId281 = 5;
  
  public static int resourceId282 = 13;
  
  public static int resourceId283 = 5;
  
  public static int resourceId284 = 3;
  
  public static int resourceId285 = 7;
  
  public static int resourceId286 = 43;
  
  public static int resourceId287 = 2;
  
  public static int resourceId288 = 6;
  
  public static int resourceId289 = 14;
  
  public static int resourceId290 = 6;
  
  public static int resourceId291;
  
  public static int resourceId292 = 4;
  
  public static int resourceId293 = 8;
  
  public static int resourceId294 = 44;
  
  public static int resourceId295 = 3;
  
  public static int resourceId296 = 7;
  
  public static int resourceId297 = 15;
  
  /**
   * Position 7 reads 2130968933 from resourceIds1. In the seven-element resourceIds17 it is one
   * past the end, since that array's positions stop at 6.
   */
  public static int resourceId298 = 7;
  
  public static int resourceId299 = 1;
  
  public static int resourceId300 = 5;
  
  public static int resourceId301 = 9;
  
  public static int resourceId302 = 45;
  
  public static int resourceId303 = 4;
  
  public static int resourceId304 = 8;
  
  public static int resourceId305 = 16;
  
  public static int resourceId306;
  
  public static int resourceId307 = 8;
  
  public static int resourceId308 = 2;
  
  public static int resourceId309 = 6;
  
  public static int resourceId310 = 10;
  
  public static int resourceId311 = 46;
  
  public static int resourceId312 = 5;
  
  public static int resourceId313 = 9;
  
  public static int resourceId314 = 17;
  
  public static int resourceId315 = 1;
  
  public static int resourceId316 = 9;
  
  public static int resourceId317 = 3;
  
  public static int resourceId318 = 7;
  
  public static int resourceId319 = 12;
  
  public static int resourceId320 = 47;
  
  public static int resourceId321 = 6;
  
  public static int resourceId322 = 18;
  
  public static int resourceId323 = 10;
  
  public static int resourceId324 = 4;
  
  public static int resourceId325 = 8;
  
  public static int resourceId326 = 14;
  
  public static int resourceId327 = 48;
  
  public static int resourceId328 = 7;
  
  public static int resourceId329 = 19;
  
  public static int resourceId330 = 11;
  
  public static int resourceId331 = 6;
  
  public static int resourceId332 = 9;
  
  public static int resourceId333 = 49;
  
  public static int resourceId334 = 8;
  
  public static int resourceId335 = 20;
  
  public static int resourceId336;
  
  public static int resourceId337 = 12;
  
  public static int resourceId338 = 7;
  
  public static int resourceId339;
  
  public static int resourceId340 = 50;
  
  public static int resourceId341;
  
  public static int resourceId342 = 21;
  
  public static int resourceId343 = 13;
  
  public static int resourceId344 = 8;
  
  public static int resourceId345 = 51;
  
  public static int resourceId346 = 1;
  
  public static int resourceId347 = 22;
  
  public static int resourceId348 = 14;
  
  public static int resourceId349 = 9;
  
  /**
   * This field and resourceId351 on the next field both default to 0, so both select the first
   * slot of whatever array they are paired with.
   */
  public static int resourceId350;
  
  public static int resourceId351;
  
  public static int resourceId352 = 52;
  
  public static int resourceId353;
  
  public static int resourceId354 = 2;
  
  public static int resourceId355 = 23;
  
  public static int resourceId356 = 15;
  
  public static int resourceId357 = 10;
  
  public static int resourceId358 = 1;
  
  public static int resourceId359 = 53;
  
  public static int resourceId360 = 1;
  
  public static int resourceId361 = 3;
  
  public static int resourceId362 = 24;
  
  public static int resourceId363 = 16;
  
  public static int resourceId364 = 2;
  
  public static int resourceId365 = 54;
  
  public static int resourceId366 = 2;
  
  public static int resourceId367 = 4;
  
  public static int resourceId368 = 25;
  
  public static int resourceId369;
  
  public static int resourceId370 = 19;
  
  public static int resourceId371 = 3;
  
  public static int resourceId372 = 55;
  
  public static int resourceId373 = 5;
  
  public static int resourceId374 = 26;
  
  public static int resourceId375 = 1;
  
  public static int resourceId376 = 20;
  
  public static int resourceId377;
  
  public static int resourceId378 = 4;
  
  /**
   * Last of the position fields. Its value 56 needs 57 elements, and the same six long arrays
   * named above are the only ones that qualify.
   */
  public static int resourceId379 = 56;
  
  /**
   * Values here ascend from 2130968663 at position 0 to 2130970068 at position 28. Position fields
   * refer to slots, not values, so inserting or removing an entry shifts every later slot and
   * silently changes what existing position fields read.
   */
  public static int[] resourceIds1 = new int[] { 
      2130968663, 2130968670, 2130968671, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 2130968934, 2130968976, 
      2130969008, 2130969009, 2130969044, 2130969174, 2130969182, 2130969188, 2130969189, 2130969194, 2130969218, 2130969262, 
      2130969466, 2130969606, 2130969681, 2130969705, 2130969706, 2130969891, 2130969895, 2130970053, 2130970068 };
  
  /**
   * One element, so position 0 is the only valid read. A position field such as resourceId1,
   * holding 6, is out of range here.
   */
  public static int[] resourceIds2 = new int[] { 16842931 };
  
  /**
   * 16843071 is at position 0 here and in resourceIds27, at position 3 in resourceIds133, and at
   * position 11 in resourceIds39. A value's position is therefore specific to each array.
   */
  public static int[] resourceIds3 = new int[] { 16843071 };
  
  /**
   * Zero-length. Any indexed read throws ArrayIndexOutOfBoundsException, including at position 0,
   * and a loop over it runs zero times.
   */
  public static int[] resourceIds4 = new int[0];
  
  /**
   * Shares values with resourceIds1 at different slots. 2130968663 and 2130968670 are at positions
   * 0 and 1 in both, but 2130970068 is at position 5 here and at position 28 there.
   */
  public static int[] resourceIds5 = new int[] { 2130968663, 2130968670, 2130968841, 2130969174, 2130969895, 2130970068 };
  
  /**
   * The field is non-final and the array is mutable. Code can replace the whole array by assigning
   * the field, or change one of its two slots in place, and either change is visible to every
   * reader.
   */
  public static int[] resourceIds6 = new int[] { 2130969077, 2130969229 };
  
  public static int[] resourceIds7 = new int[] { 
      16842994, 2130968740, 2130968743, 2130969454, 2130969455, 2130969601, 2130969827, 2130969835 };
  
  public static int[] resourceIds8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static int[] resourceIds9 = new int[] { 16842960, 16843161 };
  
  /**
   * 16843161 is at position 0 here and in resourceIds125, but at position 1 in resourceIds9,
   * another case where the same value needs a different position per array.
   */
  public static int[] resourceIds10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
  
  /**
   * 2130969044 is at position 3 here. It also appears at position 12 in resourceIds1 and position
   * 2 in resourceIds22, and it is the only element of resourceIds47.
   */
  public static int[] resourceIds11 = new int[] { 
      16842964, 16843919, 16844096, 2130969044, 2130969078, 2130969443, 2130969444, 2130969445, 2130969879 };
  
  public static int[] resourceIds12 = new int[] { 2130969870, 2130969871, 2130969875, 2130969876 };
  
  public static int[] resourceIds13 = new int[] { 2130969439, 2130969440, 2130969441 };
  
  public static int[] resourceIds14 = new int[0];
  
  public static int[] resourceIds15 = new int[] { 16843033, 2130969858, 2130970050, 2130970051 };
  
  public static int[] resourceIds16 = new int[] { 16843074, 2130970044, 2130970045, 2130970046 };
  
  /**
   * Positions 1 to 4 hold the consecutive values 16843117 to 16843120. The run then jumps to
   * 16843666 at position 5, so a slot cannot be computed from a value by subtraction.
   */
  public static int[] resourceIds17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  
  /**
   * 22 elements, positions 0 to 21. Its first value, 16842804, also starts resourceIds17,
   * resourceIds30 and resourceIds134, among others.
   */
  public static int[] resourceIds18 = new int[] { 
      16842804, 2130968656, 2130968657, 2130968658, 2130968659, 2130968660, 2130969022, 2130969023, 2130969024, 2130969025, 
      2130969027, 2130969028, 2130969029, 2130969030, 2130969048, 2130969112, 2130969148, 2130969157, 2130969363, 2130969447, 
      2130969951, 2130970012 };
  
  /**
   * The longest array here, at 127 elements, so positions 0 through 126 are valid. Every position
   * field value, at most 73, falls inside that range.
   */
  public static int[] resourceIds19 = new int[] { 
      16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 
      2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 
      2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 
      2130968608, 2130968609, 2130968610, 2130968611, 2130968618, 2130968623, 2130968624, 2130968625, 2130968626, 2130968654, 
      2130968711, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968745, 2130968746, 2130968786, 2130968797, 
      2130968855, 2130968856, 2130968857, 2130968860, 2130968861, 2130968862, 2130968863, 2130968888, 2130968890, 2130968913, 
      2130968944, 2130968999, 2130969004, 2130969005, 2130969011, 2130969016, 2130969035, 2130969036, 2130969040, 2130969041, 
      2130969043, 2130969188, 2130969211, 2130969450, 2130969451, 2130969452, 2130969453, 2130969456, 2130969457, 2130969458, 
      2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464, 2130969647, 2130969648, 2130969649, 2130969680, 
      2130969682, 2130969748, 2130969750, 2130969751, 2130969752, 2130969780, 2130969785, 2130969787, 2130969788, 2130969846, 
      2130969847, 2130969912, 2130969980, 2130969982, 2130969983, 2130969984, 2130969986, 2130969987, 2130969988, 2130969989, 
      2130970000, 2130970001, 2130970071, 2130970072, 2130970074, 2130970075, 2130970136, 2130970152, 2130970153, 2130970154, 
      2130970155, 2130970156, 2130970157, 2130970158, 2130970159, 2130970160, 2130970161 };
  
  public static int[] resourceIds20 = new int[] { 
      2130968652, 2130968664, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968680, 2130968681, 2130968682, 
      2130968683, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130969190, 2130969191, 
      2130969362, 2130969530, 2130969534, 2130969617, 2130969619, 2130970134, 2130970135 };
  
  public static int[] resourceIds21 = new int[] { 
      16843065, 2130969179, 2130969221, 2130969228, 2130969545, 2130969817, 2130969820, 2130970085, 2130970088, 2130970095 };
  
  /**
   * Slots 3 to 9 hold the consecutive values 2130969096 to 2130969102, and slot 2 holds
   * 2130969044.
   */
  public static int[] resourceIds22 = new int[] { 
      2130968620, 2130968672, 2130969044, 2130969096, 2130969097, 2130969098, 2130969099, 2130969100, 2130969101, 2130969102, 
      2130969183, 2130969539, 2130969605, 2130969632, 2130969634, 2130969635, 2130969762 };
  
  public static int[] resourceIds23 = new int[] { 16843072, 2130968919, 2130969256, 2130969803, 2130969811 };
  
  public static int[] resourceIds24 = new int[] { 
      16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968698, 2130968699, 2130968700, 2130968701, 2130968703, 
      2130968704, 2130968705, 2130968706, 2130969165, 2130969473, 2130969474, 2130969475, 2130969632, 2130969634, 2130969635, 
      2130969639, 2130969803, 2130969811, 2130969816 };
  
  public static int[] resourceIds25 = new int[] { 2130968634 };
  
  public static int[] resourceIds26 = new int[] { 2130969747, 2130969814 };
  
  public static int[] resourceIds27 = new int[] { 
      16843071, 16843072, 2130968757, 2130968758, 2130968761, 2130968764, 2130968765, 2130968766, 2130968935, 2130968936, 
      2130968938, 2130968939, 2130968941 };
  
  /**
   * Eleven consecutive values, so within this array alone position p holds 2130968769 plus p.
   * Position 10 holds 2130968779. That arithmetic does not carry over to other arrays.
   */
  public static int[] resourceIds28 = new int[] { 
      2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968778, 
      2130968779 };
  
  public static int[] resourceIds29 = new int[] { 16843016, 2130968783, 2130968784, 2130968785 };
  
  /**
   * 42 elements. 2130969803 and 2130969811 sit at positions 37 and 38 here, not where they sit in
   * shorter arrays.
   */
  public static int[] resourceIds30 = new int[] { 
      16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968789, 2130968790, 2130968794, 
      2130968795, 2130968798, 2130968799, 2130968800, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 
      2130968808, 2130968813, 2130968814, 2130968815, 2130968817, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838, 
      2130968839, 2130968840, 2130969062, 2130969180, 2130969196, 2130969201, 2130969765, 2130969803, 2130969811, 2130969823, 
      2130970002, 2130970018 };
  
  public static int[] resourceIds31 = new int[] { 
      2130968788, 2130968809, 2130968810, 2130968811, 2130969799, 2130969836, 2130969838 };
  
  public static int[] resourceIds32 = new int[] { 2130969222, 2130969225, 2130969226 };
  
  public static int[] resourceIds33 = new int[] { 2130968830, 2130968833 };
  
  public static int[] resourceIds34 = new int[] { 2130968831, 2130969504, 2130969800 };
  
  public static int[] resourceIds35 = new int[] { 
      2130968846, 2130968847, 2130968848, 2130968942, 2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 
      2130969086, 2130969087, 2130969095, 2130969159, 2130969533, 2130969774, 2130969776, 2130969880, 2130970053, 2130970055, 
      2130970056, 2130970064, 2130970067, 2130970070 };
  
  public static int[] resourceIds36 = new int[] { 2130969377, 2130969378 };
  
  public static int[] resourceIds37 = new int[] { 16843173, 16843551, 16844359, 2130968635, 2130969357 };
  
  public static int[] resourceIds38 = new int[] { 16843015, 2130968737, 2130968747, 2130968748 };
  
  /**
   * 124 elements. 2130968692 is at position 29 here, at 25 in resourceIds40, at 31 in
   * resourceIds42 and at 9 in resourceIds67. This shows why the long arrays, despite sharing many
   * values, cannot share position fields.
   */
  public static int[] resourceIds39 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 
      16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 2130968643, 2130968692, 
      2130968693, 2130968694, 2130968781, 2130968924, 2130968925, 2130969021, 2130969128, 2130969129, 2130969130, 2130969131, 
      2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142, 
      2130969143, 2130969144, 2130969145, 2130969146, 2130969170, 2130969379, 2130969380, 2130969381, 2130969382, 2130969383, 
      2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969393, 
      2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 2130969403, 
      2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 2130969413, 
      2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 
      2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 
      2130969437, 2130969442, 2130969595, 2130969596, 2130969655, 2130969667, 2130969673, 2130969742, 2130969743, 2130969744, 
      2130970098, 2130970100, 2130970102, 2130970142 };
  
  /**
   * 115 elements. It starts with 16842948 like resourceIds39, but the entries at positions 1 to 5
   * differ, so slots beyond them do not line up with resourceIds39.
   */
  public static int[] resourceIds40 = new int[] { 
      16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 
      16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 
      16843701, 16843702, 16843840, 16844091, 16844092, 2130968692, 2130968693, 2130968694, 2130968781, 2130968822, 
      2130968823, 2130968824, 2130968825, 2130968826, 2130968921, 2130968924, 2130968925, 2130969128, 2130969129, 2130969130, 
      2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 
      2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969170, 2130969371, 2130969379, 2130969380, 2130969381, 
      2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 
      2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 
      2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 
      2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 
      2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 
      2130969433, 2130969434, 2130969437, 2130969438, 2130969442 };
  
  public static int[] resourceIds41 = new int[] { 2130968927, 2130969672 };
  
  /**
   * 122 elements. 16843189 and 16843190 at positions 13 and 14 push the remaining shared values
   * two slots later than in resourceIds39, for example 2130968692 moves from 29 to 31.
   */
  public static int[] resourceIds42 = new int[] { 
      16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 
      16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 
      16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968640, 
      2130968643, 2130968692, 2130968693, 2130968694, 2130968781, 2130968920, 2130968924, 2130968925, 2130968996, 2130969021, 
      2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137, 
      2130969138, 2130969139, 2130969140, 2130969142, 2130969143, 2130969144, 2130969145, 2130969146, 2130969170, 2130969379, 
      2130969380, 2130969381, 2130969382, 2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 
      2130969390, 2130969391, 2130969392, 2130969393, 2130969394, 2130969395, 2130969396, 2130969398, 2130969399, 2130969400, 
      2130969401, 2130969402, 2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 
      2130969411, 2130969412, 2130969413, 2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969421, 
      2130969422, 2130969423, 2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 
      2130969433, 2130969434, 2130969437, 2130969442, 2130969595, 2130969596, 2130969655, 2130969667, 2130969673, 2130969744, 
      2130970100, 2130970102 };
  
  public static int[] resourceIds43 = new int[] { 2130969356, 2130969878 };
  
  public static int[] resourceIds44 = new int[] { 16842931, 2130969374, 2130969375, 2130969376, 2130969425, 2130969435, 2130969436 };
  
  public static int[] resourceIds45 = new int[] { 
      2130968651, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968977, 2130968978, 2130968979, 
      2130969541 };
  
  public static int[] resourceIds46 = new int[] { 2130968649, 2130968650, 2130968691, 2130968854, 2130969026, 2130969164, 2130969845, 2130970025 };
  
  /**
   * One element, 2130969044, readable only at position 0.
   */
  public static int[] resourceIds47 = new int[] { 2130969044 };
  
  public static int[] resourceIds48 = new int[] { 2130968845, 2130969044, 2130969088, 2130969089, 2130969180, 2130969823, 2130969828 };
  
  /**
   * Two elements. resourceIds51 holds only this array's first value, 2130968695, so position 1
   * works here but throws there.
   */
  public static int[] resourceIds49 = new int[] { 2130968695, 2130968696 };
  
  public static int[] resourceIds50 = new int[] { 
      16842766, 2130968672, 2130968673, 2130968710, 2130969044, 2130969062, 2130969103, 2130969104, 2130969180, 2130969192, 
      2130969532, 2130969703, 2130969765, 2130969803, 2130969811, 2130969823, 2130970128 };
  
  public static int[] resourceIds51 = new int[] { 2130968695 };
  
  public static int[] resourceIds52 = new int[] { 2130969273, 2130969448 };
  
  /**
   * Seven consecutive values, 2130969149 at position 0 through 2130969155 at position 6.
   */
  public static int[] resourceIds53 = new int[] { 2130969149, 2130969150, 2130969151, 2130969152, 2130969153, 2130969154, 2130969155 };
  
  public static int[] resourceIds54 = new int[] { 
      16844082, 16844083, 16844095, 16844143, 16844144, 2130969147, 2130969156, 2130969157, 2130969158, 2130970107 };
  
  public static int[] resourceIds55 = new int[] { 16843017, 16843264, 2130969161 };
  
  /**
   * 16842961 is at position 2 here but at position 1 in resourceIds57. Reading resourceIds57 at
   * position 2 throws, and reading this array at position 1 yields 16842960 instead.
   */
  public static int[] resourceIds56 = new int[] { 16842755, 16842960, 16842961 };
  
  public static int[] resourceIds57 = new int[] { 16842755, 16842961 };
  
  public static int[] resourceIds58 = new int[] { 
      16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 
      16844050, 16844051 };
  
  public static int[] resourceIds59 = new int[] { 16843173, 16844052 };
  
  public static int[] resourceIds60 = new int[] { 
      2130968637, 2130968707, 2130968731, 2130968943, 2130968964, 2130969212, 2130969213, 2130969214, 2130969215, 2130969630, 
      2130969767, 2130969768, 2130969770, 2130970144 };
  
  public static int[] resourceIds61 = new int[] { 2130969473, 2130969474, 2130969475, 2130969632, 2130969634, 2130969635, 2130969637, 2130969639 };
  
  public static int[] resourceIds62 = new int[] { 
      16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 
      16843770, 16843840, 2130968969, 2130969163, 2130969595, 2130969597, 2130970098, 2130970100, 2130970102 };
  
  /**
   * 21 elements. Positions 16 to 20 hold 2130970146 to 2130970150.
   */
  public static int[] resourceIds63 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130968969, 2130969163, 2130969595, 2130969597, 2130970100, 2130970102, 2130970146, 2130970147, 2130970148, 2130970149, 
      2130970150 };
  
  public static int[] resourceIds64 = new int[] { 
      2130968969, 2130969021, 2130969163, 2130969354, 2130969597, 2130969655, 2130969657, 2130969658, 2130969659, 2130969660, 
      2130969839, 2130970100 };
  
  /**
   * Same length and same first 16 entries as resourceIds63, but positions 16 to 20 hold 2130970145
   * to 2130970149. So 2130970146 is at position 17 here and at position 16 in resourceIds63.
   */
  public static int[] resourceIds65 = new int[] { 
      16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 
      2130968969, 2130969163, 2130969595, 2130969597, 2130970100, 2130970102, 2130970145, 2130970146, 2130970147, 2130970148, 
      2130970149 };
  
  public static int[] resourceIds66 = new int[] { 
      2130969163, 2130969597, 2130969598, 2130969599, 2130969620, 2130969622, 2130969623, 2130970104, 2130970105, 2130970106, 
      2130970138, 2130970139, 2130970140 };
  
  /**
   * 76 elements, starting with 16842948 like the other long arrays. 2130968692 is already at
   * position 9 here.
   */
  public static int[] resourceIds67 = new int[] { 
      16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968692, 
      2130968693, 2130968694, 2130968781, 2130968924, 2130968925, 2130969170, 2130969379, 2130969380, 2130969381, 2130969382, 
      2130969383, 2130969384, 2130969385, 2130969386, 2130969387, 2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 
      2130969393, 2130969394, 2130969395, 2130969396, 2130969397, 2130969398, 2130969399, 2130969400, 2130969401, 2130969402, 
      2130969403, 2130969404, 2130969405, 2130969406, 2130969407, 2130969408, 2130969409, 2130969410, 2130969411, 2130969412, 
      2130969414, 2130969415, 2130969416, 2130969417, 2130969418, 2130969419, 2130969420, 2130969421, 2130969422, 2130969423, 
      2130969424, 2130969426, 2130969427, 2130969428, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 
      2130969437, 2130969442, 2130969531, 2130969536, 2130969544, 2130969548 };
  
  public static int[] resourceIds68 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969009, 2130969014, 2130969537, 2130969821 };
  
  public static int[] resourceIds69 = new int[] { 16842931, 16842996, 16842997, 16843137 };
  
  public static int[] resourceIds70 = new int[] { 2130969217, 2130969223, 2130970094 };
  
  public static int[] resourceIds71 = new int[] { 16843436, 16843437 };
  
  public static int[] resourceIds72 = new int[] { 2130968665, 2130968666, 2130968667, 2130968668, 2130968672 };
  
  public static int[] resourceIds73 = new int[] { 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481 };
  
  public static int[] resourceIds74 = new int[] { 16843296, 16843916, 2130969034, 2130969831, 2130969832, 2130969833, 2130969834 };
  
  public static int[] resourceIds75 = new int[] { 
      16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968672, 2130968673, 2130968952, 2130969044, 
      2130969194, 2130969197, 2130969198, 2130969199, 2130969202, 2130969204, 2130969765, 2130969803, 2130969811, 2130969883, 
      2130969884, 2130970069 };
  
  public static int[] resourceIds76 = new int[] { 16842766, 2130968787, 2130969799, 2130969838 };
  
  public static int[] resourceIds77 = new int[] { 
      16843277, 2130968672, 2130968982, 2130968983, 2130968984, 2130968985, 2130969612, 2130969749, 2130970162, 2130970163, 
      2130970164 };
  
  public static int[] resourceIds78 = new int[] { 
      16843191, 16843192, 16843193, 16843194, 2130969254, 2130969266, 2130969267, 2130969274, 2130969275, 2130969280 };
  
  public static int[] resourceIds79 = new int[] { 
      16843237, 2130968762, 2130968789, 2130968791, 2130968792, 2130968793, 2130968794, 2130969765, 2130969803, 2130969811, 
      2130969872, 2130969883, 2130969884 };
  
  /**
   * Eleven elements, with 2130970130 last at position 10. The same value is at position 1 in
   * resourceIds83 and is the sole element, at position 0, of resourceIds128.
   */
  public static int[] resourceIds80 = new int[] { 16843015, 2130968737, 2130968739, 2130968741, 2130968742, 2130968747, 2130968780, 2130968796, 2130969066, 2130969073, 2130970130 };
  
  public static int[] resourceIds81 = new int[] { 2130969873, 2130969874 };
  
  public static int[] resourceIds82 = new int[] { 2130969010, 2130969012, 2130969013, 2130969015, 2130969364 };
  
  public static int[] resourceIds83 = new int[] { 2130968747, 2130970130 };
  
  /**
   * Holds 2130969803 and 2130969811 at positions 0 and 1. The same pair sits at positions 3 and 4
   * in resourceIds23 and at 62 and 63 in resourceIds133.
   */
  public static int[] resourceIds84 = new int[] { 2130969803, 2130969811 };
  
  public static int[] resourceIds85 = new int[] { 
      2130970029, 2130970030, 2130970031, 2130970032, 2130970089, 2130970090, 2130970091 };
  
  public static int[] resourceIds86 = new int[] { 16843958, 16844159, 2130969447 };
  
  /**
   * Differs from resourceIds86 only at position 0. Positions 1 and 2 hold the same values in both
   * arrays.
   */
  public static int[] resourceIds87 = new int[] { 16842804, 16844159, 2130969447 };
  
  public static int[] resourceIds88 = new int[] { 2130968672, 2130968832, 2130969355 };
  
  public static int[] resourceIds89 = new int[] { 2130969467, 2130969469, 2130969605, 2130969892, 2130970054 };
  
  public static int[] resourceIds90 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  
  public static int[] resourceIds91 = new int[] { 
      16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 
      16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968615, 2130968636, 2130968928, 2130969202, 2130969204, 
      2130969618, 2130969819, 2130970077 };
  
  public static int[] resourceIds92 = new int[] { 
      16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969702, 2130969885 };
  
  public static int[] resourceIds93 = new int[] { 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554 };
  
  public static int[] resourceIds94 = new int[] { 
      2130968640, 2130968643, 2130969021, 2130969594, 2130969596, 2130969655, 2130969742, 2130969743, 2130969744, 2130970100 };
  
  public static int[] resourceIds95 = new int[] { 2130969621, 2130969624 };
  
  public static int[] resourceIds96 = new int[] { 2130968646, 2130968966, 2130969371, 2130969555, 2130969595, 2130969824 };
  
  public static int[] resourceIds97 = new int[] { 2130968986, 2130969372 };
  
  public static int[] resourceIds98 = new int[] { 2130969947, 2130969948, 2130969949 };
  
  public static int[] resourceIds99 = new int[] { 16843093, 16843097, 16843173, 2130969472, 2130969803 };
  
  public static int[] resourceIds100 = new int[] { 
      2130968616, 2130968672, 2130969044, 2130969252, 2130969253, 2130969258, 2130969259, 2130969263, 2130969264, 2130969265, 
      2130969277, 2130969278, 2130969279, 2130969280, 2130969361, 2130969538 };
  
  public static int[] resourceIds101 = new int[] { 
      2130969173, 2130969261, 2130969540, 2130969632, 2130969637, 2130969639, 2130969803, 2130969811 };
  
  public static int[] resourceIds102 = new int[] { 
      16842931, 16842964, 16842973, 16843039, 2130968713, 2130969012, 2130969013, 2130969032, 2130969044, 2130969173, 
      2130969253, 2130969255, 2130969257, 2130969258, 2130969259, 2130969260, 2130969265, 2130969266, 2130969267, 2130969268, 
      2130969269, 2130969270, 2130969271, 2130969272, 2130969276, 2130969278, 2130969280, 2130969281, 2130969538, 2130969803, 
      2130969811, 2130969886, 2130969887, 2130969888, 2130969889, 2130970078 };
  
  public static int[] resourceIds103 = new int[] { 2130968829, 2130969945 };
  
  public static int[] resourceIds104 = new int[] { 
      2130968653, 2130969017, 2130969018, 2130969019, 2130969446, 2130969527, 2130969535, 2130969600, 2130969610, 2130969626, 
      2130969766, 2130969853, 2130969854, 2130969855, 2130969856, 2130969857, 2130970079, 2130970080, 2130970082 };
  
  public static int[] resourceIds105 = new int[] { 16843126, 16843465, 2130969629 };
  
  public static int[] resourceIds106 = new int[] { 2130969869 };
  
  public static int[] resourceIds107 = new int[] { 16842972, 16843551, 2130969413, 2130969595, 2130970142 };
  
  public static int[] resourceIds108 = new int[] { 2130969504 };
  
  public static int[] resourceIds109 = new int[] { 2130969546, 2130970133 };
  
  public static int[] resourceIds110 = new int[] { 2130969631, 2130969638 };
  
  public static int[] resourceIds111 = new int[] { 
      16842948, 16842987, 16842993, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969373, 2130969764, 
      2130969844, 2130969859 };
  
  public static int[] resourceIds112 = new int[] { 2130969231 };
  
  public static int[] resourceIds113 = new int[] { 2130968702 };
  
  public static int[] resourceIds114 = new int[] { 
      16842804, 16843087, 16843088, 2130968672, 2130968987, 2130968990, 2130969044, 2130969160, 2130969181, 2130969605, 
      2130969883, 2130969884, 2130970052 };
  
  public static int[] resourceIds115 = new int[] { 
      16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968641, 2130968642, 2130968655, 
      2130968662, 2130968672, 2130968834, 2130968918, 2130968989, 2130969166, 2130969173, 2130969181, 2130969206, 2130969370, 
      2130969745, 2130969746, 2130969777, 2130969778, 2130969779, 2130969890, 2130969899, 2130970129, 2130970143 };
  
  /**
   * Ten values with one gap. 2130968951 at position 4 is followed by 2130968953 at position 5, so
   * from there on each slot is one less than plain subtraction from 2130968947 would give.
   */
  public static int[] resourceIds116 = new int[] { 
      2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957 };
  
  public static int[] resourceIds117 = new int[] { 
      2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940, 2130968941, 2130969803, 2130969811, 2130969883, 
      2130969884 };
  
  public static int[] resourceIds118 = new int[] { 
      16843039, 16843040, 16843840, 2130968672, 2130968697, 2130968946, 2130969803, 2130969811 };
  
  public static int[] resourceIds119 = new int[] { 
      16842766, 16842788, 16843078, 16843486, 16843487, 2130969171, 2130969172, 2130969358, 2130969359, 2130969547, 
      2130970026, 2130970027, 2130970028, 2130970033, 2130970034, 2130970035, 2130970039, 2130970040, 2130970041, 2130970042, 
      2130970043, 2130970047, 2130970048, 2130970049, 2130970085, 2130970086, 2130970087, 2130970092, 2130970093, 2130970094 };
  
  public static int[] resourceIds120 = new int[] { 2130969841, 2130969842, 2130969843 };
  
  public static int[] resourceIds121 = new int[] { 
      16843039, 2130968614, 2130968644, 2130968669, 2130968672, 2130968673, 2130969044, 2130969528, 2130969803, 2130969811 };
  
  public static int[] resourceIds122 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969681 };
  
  public static int[] resourceIds123 = new int[] { 16842960, 2130968926 };
  
  /**
   * Same six values in the same order as resourceIds8, but a separate array object. A write into
   * one does not appear in the other, and == between them is false while Arrays.equals is true.
   */
  public static int[] resourceIds124 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  
  public static int[] resourceIds125 = new int[] { 16843161 };
  
  public static int[] resourceIds126 = new int[] { 2130968991 };
  
  public static int[] resourceIds127 = new int[] { 
      16843044, 16843045, 16843074, 2130969826, 2130969852, 2130969908, 2130969909, 2130969913, 2130970036, 2130970037, 
      2130970038, 2130970084, 2130970096, 2130970097 };
  
  /**
   * A single element, 2130970130, readable only at position 0.
   */
  public static int[] resourceIds128 = new int[] { 2130970130 };
  
  public static int[] resourceIds129 = new int[] { 16842754, 16842994, 16843087 };
  
  /**
   * 27 elements. Values rise by one up to 2130969937 at position 21, then position 22 holds
   * 2130969939 and position 24 holds 2130969942, so the slot for a later value cannot be found by
   * subtraction.
   */
  public static int[] resourceIds130 = new int[] { 
      2130969916, 2130969917, 2130969918, 2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925, 
      2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932, 2130969933, 2130969934, 2130969935, 
      2130969936, 2130969937, 2130969939, 2130969940, 2130969942, 2130969943, 2130969944 };
  
  public static int[] resourceIds131 = new int[] { 
      16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 
      16843692, 16844165, 2130969148, 2130969157, 2130969951, 2130970012 };
  
  public static int[] resourceIds132 = new int[] { 2130970007 };
  
  /**
   * Exactly 74 elements, positions 0 to 73. The largest position value held by any field, 73,
   * reaches this array's last slot and no further.
   */
  public static int[] resourceIds133 = new int[] { 
      16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968720, 2130968721, 2130968722, 
      2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968958, 2130968959, 
      2130968960, 2130968961, 2130968962, 2130968963, 2130968967, 2130968968, 2130969052, 2130969053, 2130969054, 2130969055, 
      2130969056, 2130969057, 2130969058, 2130969059, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 
      2130969074, 2130969075, 2130969079, 2130969175, 2130969176, 2130969177, 2130969178, 2130969184, 2130969185, 2130969186, 
      2130969187, 2130969650, 2130969651, 2130969652, 2130969653, 2130969654, 2130969669, 2130969670, 2130969671, 2130969699, 
      2130969700, 2130969701, 2130969803, 2130969811, 2130969862, 2130969863, 2130969864, 2130969865, 2130969866, 2130969867, 
      2130969868, 2130969896, 2130969897, 2130969898 };
  
  public static int[] resourceIds134 = new int[] { 16842804, 2130969060, 2130969061 };
  
  public static int[] resourceIds135 = new int[] { 
      16842927, 16843072, 2130968738, 2130968843, 2130968844, 2130968929, 2130968930, 2130968931, 2130968932, 2130968933, 
      2130968934, 2130969466, 2130969468, 2130969529, 2130969538, 2130969603, 2130969604, 2130969681, 2130969891, 2130969893, 
      2130969894, 2130970053, 2130970057, 2130970058, 2130970059, 2130970060, 2130970061, 2130970062, 2130970065, 2130970066 };
  
  public static int[] resourceIds136 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968672, 2130969822 };
  
  public static int[] resourceIds137 = new int[] { 
      16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 
      16843840, 2130970098 };
  
  public static int[] resourceIds138 = new int[] { 
      16842960, 2130968661, 2130968922, 2130968923, 2130969038, 2130969372, 2130969592, 2130969655, 2130969860, 2130970099, 
      2130970101 };
  
  public static int[] resourceIds139 = new int[] { 2130968926, 2130969758, 2130969759, 2130969760, 2130969761 };
  
  public static int[] resourceIds140 = new int[] { 16842752, 16842970, 2130969633, 2130969636, 2130970024 };
  
  public static int[] resourceIds141 = new int[] { 16842964, 2130968672, 2130968673 };
  
  /**
   * One element, 16842948, which is also position 0 of resourceIds39, resourceIds40,
   * resourceIds42, resourceIds67 and resourceIds111, and position 1 of resourceIds68.
   */
  public static int[] resourceIds142 = new int[] { 16842948 };
  
  /**
   * Three elements, positions 0 to 2. 16842960 is at position 0 here but at position 1 in
   * resourceIds56 and resourceIds90, and 16842994 is at position 1 here but at position 0 in
   * resourceIds7.
   */
  public static int[] resourceIds143 = new int[] { 16842960, 16842994, 16842995 };
}
