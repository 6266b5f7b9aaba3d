/*
 * Holds shared tables of int values: the arrays list id numbers, and the int constants give
 * zero-based positions for reading them, so a caller writes an expression such as attrsLowerA[3],
 * which yields 2130968858. Every member is static, so the class is used by name and no instance is
 * needed. Nothing here ties a constant to a particular array: the same position value appears
 * under many names, and the same id appears in many arrays at different positions, so the calling
 * code decides which name goes with which array. All values are fixed when the class is loaded, so
 * no order of calls is needed.
 */
package app.resources.ids;

/**
 * Attribute id arrays and the index constants that point into them.
 */
public final class ResourceIds {
    /**
     * Each int constant here is a zero-based position, not an id. A caller uses it as the
     * subscript into one of the arrays below, so it is valid only for an array whose length is
     * greater than it. For example, 3 reads attrsLowerA[3], which is 2130968858, but the same 3
     * used on attrsLowerB, which holds one element, throws ArrayIndexOutOfBoundsException. Java
     * checks a subscript only when the element is read, so a value that is too large fails at that
     * read and not when this class loads.
     */
    public static final int indexA = 3;
    /**
     * These fields are static final ints set from literals, so they are compile-time constants,
     * and javac copies their values into every class that uses them. A changed number here reaches
     * a caller only after that caller is compiled again. A caller built against the old class
     * keeps reading the old position, even though the new class is on the classpath.
     */
    public static final int indexA0 = 2;
    /**
     * Values repeat across names: indexA, indexA2, indexA3 and indexM all equal 3, and so do
     * indexH2, indexL3, indexLowerA0, indexLowerF3, indexLowerP3 and indexLowerV0. A number alone
     * therefore can't be mapped back to one name. A switch that uses two equal names as case
     * labels would not compile, because Java rejects duplicate case values.
     */
    public static final int indexA2 = 3;
    public static final int indexA3 = 3;
    /**
     * The names ending in 5 form two runs that overlap. indexA5 to indexD5 hold 6 to 9, while
     * indexO5 to indexZ5 start again at 0, so indexU5 also holds 6 and indexX5 also holds 9.
     * indexY5 is 10 and indexZ5 is 12, and no 5-suffixed name holds 11. To find the position a
     * name reads, go by the number written against it, not by its place in the alphabet.
     */
    public static final int indexA5 = 6;
    /**
     * The upper-case names ending in 6 form one unbroken run, from indexA6 = 22 up to indexZ6 =
     * 47, one step per letter. The lower-case names ending in 7 carry on from 48 at indexLowerA7.
     * The largest of all the constants, indexLowerQ7 = 66, is valid only on an array of 67 or more
     * elements. attrsLowerV, with 127 elements, is long enough, but most of the arrays here are
     * not.
     */
    public static final int indexA6 = 22;
    public static final int indexB = 4;
    public static final int indexB0 = 3;
    public static final int indexB2 = 4;
    public static final int indexB3 = 4;
    public static final int indexB4 = 0;
    public static final int indexB5 = 7;
    public static final int indexB6 = 23;
    public static final int indexC = 5;
    public static final int indexC0 = 4;
    public static final int indexC2 = 5;
    public static final int indexC3 = 5;
    public static final int indexC4 = 1;
    public static final int indexC5 = 8;
    public static final int indexC6 = 24;
    public static final int indexD = 6;
    public static final int indexD0 = 5;
    public static final int indexD3 = 6;
    public static final int indexD4 = 2;
    public static final int indexD5 = 9;
    public static final int indexD6 = 25;
    public static final int indexE = 7;
    public static final int indexE0 = 6;
    /**
     * The names ending in 2 restart here. indexA2 to indexC2 hold 3 to 5, then indexE2 starts
     * again at 0 and climbs one per letter to indexU2 = 16. indexE2, indexZ2, indexLowerR2 and
     * indexLowerX2 all hold 0, so each of them reads the first element of whatever array it is
     * used with. On an empty array such as attrsLowerD or attrsLowerQ, even 0 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int indexE2 = 0;
    public static final int indexE3 = 7;
    public static final int indexE4 = 3;
    public static final int indexE6 = 26;
    public static final int indexF = 8;
    public static final int indexF0 = 7;
    public static final int indexF2 = 1;
    /**
     * In the names ending in 3, indexA3 to indexE3 hold 3 to 7, and the next two, indexF3 and
     * indexG3, jump to 11 and 12. indexF3 therefore needs an array of at least 12 elements and
     * indexG3 one of at least 13. attrsLowerW, with exactly 12 elements, accepts 11 as its last
     * slot, where it reads 2130969774, but throws for 12.
     */
    public static final int indexF3 = 11;
    public static final int indexF4 = 4;
    public static final int indexF6 = 27;
    public static final int indexG = 9;
    public static final int indexG0 = 8;
    public static final int indexG2 = 2;
    public static final int indexG3 = 12;
    public static final int indexG4 = 5;
    public static final int indexG6 = 28;
    public static final int indexH = 10;
    public static final int indexH0 = 9;
    public static final int indexH2 = 3;
    public static final int indexH4 = 6;
    public static final int indexH6 = 29;
    public static final int indexI = 11;
    public static final int indexI0 = 10;
    public static final int indexI2 = 4;
    /**
     * From indexI3 the 3-suffixed names restart at 0 and go up by one per letter, except that
     * indexM3 is 4 and indexN3 is 6. The value 5 is held by indexC3 and indexLowerR3 instead. The
     * same numbers therefore recur across the two runs: indexN3 and indexD3 both hold 6, and
     * indexO3 and indexE3 both hold 7.
     */
    public static final int indexI3 = 0;
    public static final int indexI4 = 7;
    public static final int indexI6 = 30;
    public static final int indexJ0 = 11;
    public static final int indexJ2 = 5;
    public static final int indexJ3 = 1;
    public static final int indexJ4 = 8;
    public static final int indexJ6 = 31;
    /**
     * The names without a suffix form separate runs. indexA to indexI hold 3 to 11, while indexK
     * to indexR hold 1 to 8. As a result, indexK and indexV share 1, indexL and indexZ share 2,
     * and indexA and indexM share 3. To find a name's position you have to read its value, because
     * letters far apart in the alphabet can give the same subscript.
     */
    public static final int indexK = 1;
    public static final int indexK0 = 12;
    public static final int indexK2 = 6;
    public static final int indexK3 = 2;
    public static final int indexK4 = 9;
    public static final int indexK6 = 32;
    public static final int indexL = 2;
    public static final int indexL0 = 13;
    public static final int indexL2 = 7;
    public static final int indexL3 = 3;
    public static final int indexL4 = 10;
    public static final int indexL6 = 33;
    public static final int indexM = 3;
    public static final int indexM0 = 14;
    public static final int indexM2 = 8;
    public static final int indexM3 = 4;
    public static final int indexM4 = 11;
    public static final int indexM6 = 34;
    public static final int indexN = 4;
    public static final int indexN0 = 15;
    public static final int indexN2 = 9;
    public static final int indexN3 = 6;
    public static final int indexN4 = 12;
    public static final int indexN6 = 35;
    public static final int indexO = 5;
    public static final int indexO0 = 16;
    /**
     * The upper-case names ending in 1 stay small: indexO1 and indexP1 hold 0 and 1, indexS1 holds
     * 0, and indexX1, indexY1 and indexZ1 hold 0, 1 and 2. They all fit an array of three or more
     * elements. For a one-element array such as attrsLowerB or attrsL1, only the names holding 0
     * can be used without an exception.
     */
    public static final int indexO1 = 0;
    public static final int indexO2 = 10;
    public static final int indexO3 = 7;
    /**
     * indexB4 to indexO4 rise one per letter from 0 to 13, and indexX4 returns to 0. The highest
     * value, 13, needs an array of at least 14 elements. attrsA4 and attrsLowerE2 each have
     * exactly 14, so 13 reads their last slot: 2130969332 in attrsA4 and 2130969782 in
     * attrsLowerE2.
     */
    public static final int indexO4 = 13;
    /**
     * A value of 0 reads the first element. For several arrays here that first element is the same
     * value: attrsLowerT, attrsLowerU, attrsLowerX0, attrsLowerF4, attrsLowerR7 and attrsLowerW7
     * all start with 16842804. Their later positions differ, though. For example, position 1 gives
     * 16843117 in attrsLowerT but 2130968639 in attrsLowerU, so agreement at 0 says nothing about
     * any other position.
     */
    public static final int indexO5 = 0;
    public static final int indexO6 = 36;
    public static final int indexP = 6;
    public static final int indexP0 = 17;
    public static final int indexP1 = 1;
    public static final int indexP2 = 11;
    public static final int indexP3 = 8;
    public static final int indexP5 = 1;
    public static final int indexP6 = 37;
    public static final int indexQ = 7;
    public static final int indexQ0 = 18;
    public static final int indexQ2 = 12;
    public static final int indexQ3 = 9;
    public static final int indexQ5 = 2;
    public static final int indexQ6 = 38;
    public static final int indexR = 8;
    public static final int indexR0 = 19;
    public static final int indexR2 = 13;
    public static final int indexR3 = 10;
    public static final int indexR5 = 3;
    public static final int indexR6 = 39;
    public static final int indexS0 = 20;
    public static final int indexS1 = 0;
    public static final int indexS2 = 14;
    public static final int indexS5 = 4;
    public static final int indexS6 = 40;
    public static final int indexT0 = 21;
    public static final int indexT2 = 15;
    public static final int indexT5 = 5;
    public static final int indexT6 = 41;
    /**
     * indexU and indexX both hold 0, and indexV and indexY both hold 1, so each pair reads the
     * same element from any array. Code that compares a stored position with these names using ==
     * cannot tell indexU from indexX, because both compare equal to 0.
     */
    public static final int indexU = 0;
    public static final int indexU0 = 22;
    public static final int indexU2 = 16;
    public static final int indexU5 = 6;
    public static final int indexU6 = 42;
    public static final int indexV = 1;
    public static final int indexV0 = 23;
    /**
     * Among the 2-suffixed names, indexU2 holds 16 and indexV2 holds 19, so no name in that run
     * holds 17 or 18. indexV2, indexW2 and indexX2 then take 19, 20 and 21. indexX2 = 21 is the
     * largest 2-suffixed value and needs an array of 22 or more elements. attrsLowerU, attrsW,
     * attrsD2 and attrsLowerR5 each have exactly 22, so 21 reads their last element; in
     * attrsLowerU that is 2130969686.
     */
    public static final int indexV2 = 19;
    public static final int indexV3 = 0;
    public static final int indexV5 = 7;
    public static final int indexV6 = 43;
    public static final int indexW0 = 24;
    public static final int indexW2 = 20;
    public static final int indexW3 = 1;
    public static final int indexW5 = 8;
    public static final int indexW6 = 44;
    public static final int indexX = 0;
    public static final int indexX0 = 25;
    public static final int indexX1 = 0;
    public static final int indexX2 = 21;
    public static final int indexX4 = 0;
    public static final int indexX5 = 9;
    public static final int indexX6 = 45;
    public static final int indexY = 1;
    public static final int indexY0 = 26;
    public static final int indexY1 = 1;
    public static final int indexY3 = 0;
    public static final int indexY5 = 10;
    public static final int indexY6 = 46;
    public static final int indexZ = 2;
    public static final int indexZ0 = 27;
    public static final int indexZ1 = 2;
    public static final int indexZ2 = 0;
    public static final int indexZ3 = 1;
    public static final int indexZ5 = 12;
    public static final int indexZ6 = 47;
    /**
     * The lower-case names ending in 0 start at 3 with indexLowerA0 and rise by one to
     * indexLowerR0 = 20. After that, indexLowerV0, indexLowerY0 and indexLowerZ0 go back to 3, 0
     * and 1. The upper-case 0-suffixed names run from indexA0 = 2 to indexZ0 = 27, so from A to R
     * each lower-case name is one more than the upper-case one. For example, indexA0 is 2 and
     * indexLowerA0 is 3, and indexR0 is 19 and indexLowerR0 is 20.
     */
    public static final int indexLowerA0 = 3;
    /**
     * indexLowerA1 picks up where indexZ0 = 27 leaves off. The lower-case 1-suffixed names climb
     * from 28 to 37 at indexLowerJ1, then continue from 39 at indexLowerK1 to 41 at indexLowerM1,
     * and no name holds 38. Outside the 6 and 7 groups these are the largest values. indexLowerA1
     * fits only arrays of 29 or more elements, so attrsLowerA takes it as its last slot, and
     * attrsLowerX0, with 42 elements, takes indexLowerM1 = 41 as its last.
     */
    public static final int indexLowerA1 = 28;
    public static final int indexLowerA3 = 1;
    public static final int indexLowerA6 = 14;
    public static final int indexLowerA7 = 48;
    public static final int indexLowerB0 = 4;
    public static final int indexLowerB1 = 29;
    public static final int indexLowerB3 = 2;
    public static final int indexLowerB7 = 49;
    public static final int indexLowerC0 = 5;
    public static final int indexLowerC1 = 30;
    public static final int indexLowerC4 = 0;
    /**
     * indexLowerC6 and indexLowerE6 both hold 0, and indexLowerF6 to indexLowerZ6 then rise one
     * per letter from 1 to 21, a run that indexA6 = 22 continues. indexLowerA6 sits outside that
     * order with 14, the same value as indexLowerS6, so those two names read the same element of
     * any array.
     */
    public static final int indexLowerC6 = 0;
    public static final int indexLowerC7 = 50;
    public static final int indexLowerD0 = 6;
    public static final int indexLowerD1 = 31;
    public static final int indexLowerD3 = 1;
    public static final int indexLowerD4 = 1;
    /**
     * The lower-case 5-suffixed names restart more than once. indexLowerD5 and indexLowerG5 hold
     * 0, indexLowerH5 to indexLowerP5 run from 1 to 9, and indexLowerU5 to indexLowerZ5 run from 0
     * to 5 again. So indexLowerG5 and indexLowerU5 both read position 0, and indexLowerL5 and
     * indexLowerZ5 both read position 5.
     */
    public static final int indexLowerD5 = 0;
    public static final int indexLowerD7 = 51;
    public static final int indexLowerE0 = 7;
    public static final int indexLowerE1 = 32;
    public static final int indexLowerE3 = 2;
    public static final int indexLowerE4 = 2;
    public static final int indexLowerE6 = 0;
    public static final int indexLowerE7 = 52;
    public static final int indexLowerF0 = 8;
    public static final int indexLowerF1 = 33;
    public static final int indexLowerF3 = 3;
    public static final int indexLowerF6 = 1;
    public static final int indexLowerF7 = 53;
    public static final int indexLowerG0 = 9;
    public static final int indexLowerG1 = 34;
    public static final int indexLowerG3 = 4;
    /**
     * The lower-case 4-suffixed names form three short runs, each starting at 0: indexLowerC4 to
     * indexLowerE4, indexLowerG4 to indexLowerI4, and indexLowerV4 to indexLowerZ4. The largest is
     * indexLowerZ4 = 4, so every name in this group fits an array of five or more elements. On
     * attrsLowerK4, which has exactly five, 4 reads 2130969719.
     */
    public static final int indexLowerG4 = 0;
    public static final int indexLowerG5 = 0;
    public static final int indexLowerG6 = 2;
    public static final int indexLowerG7 = 54;
    public static final int indexLowerH0 = 10;
    public static final int indexLowerH1 = 35;
    /**
     * In the lower-case 3-suffixed names, indexLowerG3 holds 4 and indexLowerH3 holds 6, so that
     * run has no name for 5. The later run, from indexLowerM3 = 0 to indexLowerV3 = 9, does
     * include 5, at indexLowerR3. The largest value in this group is 9, so each of these names
     * fits an array of ten or more elements, such as attrsLowerC3 or attrsLowerL3, which each have
     * exactly ten.
     */
    public static final int indexLowerH3 = 6;
    public static final int indexLowerH4 = 1;
    public static final int indexLowerH5 = 1;
    public static final int indexLowerH6 = 3;
    public static final int indexLowerH7 = 55;
    public static final int indexLowerI0 = 11;
    public static final int indexLowerI1 = 36;
    public static final int indexLowerI3 = 7;
    public static final int indexLowerI4 = 2;
    public static final int indexLowerI5 = 2;
    public static final int indexLowerI6 = 4;
    public static final int indexLowerI7 = 56;
    public static final int indexLowerJ0 = 12;
    public static final int indexLowerJ1 = 37;
    public static final int indexLowerJ3 = 8;
    public static final int indexLowerJ5 = 3;
    public static final int indexLowerJ6 = 5;
    /**
     * indexLowerI7 holds 56 and indexLowerJ7 holds 59, so in the lower-case 7 run no name holds 57
     * or 58. From there the run goes on one per letter to indexLowerQ7 = 66. Below it,
     * indexLowerS7, indexLowerT7 and indexLowerU7 restart at 0, 1 and 2, so the same suffix covers
     * both the smallest and the largest positions in the class.
     */
    public static final int indexLowerJ7 = 59;
    public static final int indexLowerK0 = 13;
    public static final int indexLowerK1 = 39;
    public static final int indexLowerK3 = 9;
    public static final int indexLowerK5 = 4;
    public static final int indexLowerK6 = 6;
    public static final int indexLowerK7 = 60;
    public static final int indexLowerL0 = 14;
    public static final int indexLowerL1 = 40;
    public static final int indexLowerL5 = 5;
    public static final int indexLowerL6 = 7;
    public static final int indexLowerL7 = 61;
    public static final int indexLowerM0 = 15;
    public static final int indexLowerM1 = 41;
    public static final int indexLowerM3 = 0;
    public static final int indexLowerM5 = 6;
    public static final int indexLowerM6 = 8;
    public static final int indexLowerM7 = 62;
    /**
     * indexLowerN, indexLowerO and indexLowerP hold 0 to 2. indexLowerX, indexLowerY and
     * indexLowerZ repeat exactly those values, and so do indexX, indexY and indexZ. Each of these
     * three-name groups fits an array of three or more elements; on attrsLowerM, which has exactly
     * three, they read 2130969245, 2130969246 and 2130969247.
     */
    public static final int indexLowerN = 0;
    public static final int indexLowerN0 = 16;
    public static final int indexLowerN3 = 1;
    public static final int indexLowerN5 = 7;
    public static final int indexLowerN6 = 9;
    public static final int indexLowerN7 = 63;
    public static final int indexLowerO = 1;
    public static final int indexLowerO0 = 17;
    public static final int indexLowerO3 = 2;
    public static final int indexLowerO5 = 8;
    public static final int indexLowerO6 = 10;
    public static final int indexLowerO7 = 64;
    public static final int indexLowerP = 2;
    public static final int indexLowerP0 = 18;
    /**
     * indexLowerP1 to indexLowerR1 hold 0 to 2, indexLowerT1 and indexLowerU1 hold 0 and 1, and
     * indexLowerW1 to indexLowerY1 hold 0 to 2 again. Meanwhile indexLowerA1 to indexLowerM1 hold
     * 28 to 41. Two names with the same suffix can therefore differ by more than 40, so the suffix
     * says nothing about the size of array a name fits.
     */
    public static final int indexLowerP1 = 0;
    public static final int indexLowerP3 = 3;
    public static final int indexLowerP5 = 9;
    public static final int indexLowerP6 = 11;
    public static final int indexLowerP7 = 65;
    public static final int indexLowerQ0 = 19;
    public static final int indexLowerQ1 = 1;
    public static final int indexLowerQ3 = 4;
    public static final int indexLowerQ6 = 12;
    public static final int indexLowerQ7 = 66;
    public static final int indexLowerR0 = 20;
    public static final int indexLowerR1 = 2;
    /**
     * The lower-case 2-suffixed names are small: 0 to 3 for indexLowerR2 to indexLowerU2, and 0 to
     * 2 for indexLowerX2 to indexLowerZ2. All of them fit an array of four elements. On
     * attrsLowerJ, for example, 3 reads 16843851 and 0 reads 16843161.
     */
    public static final int indexLowerR2 = 0;
    public static final int indexLowerR3 = 5;
    public static final int indexLowerR6 = 13;
    public static final int indexLowerS2 = 1;
    public static final int indexLowerS3 = 6;
    public static final int indexLowerS6 = 14;
    public static final int indexLowerS7 = 0;
    public static final int indexLowerT1 = 0;
    public static final int indexLowerT2 = 2;
    public static final int indexLowerT3 = 7;
    public static final int indexLowerT6 = 15;
    public static final int indexLowerT7 = 1;
    public static final int indexLowerU1 = 1;
    public static final int indexLowerU2 = 3;
    public static final int indexLowerU3 = 8;
    public static final int indexLowerU5 = 0;
    public static final int indexLowerU6 = 16;
    public static final int indexLowerU7 = 2;
    public static final int indexLowerV0 = 3;
    public static final int indexLowerV3 = 9;
    public static final int indexLowerV4 = 0;
    public static final int indexLowerV5 = 1;
    public static final int indexLowerV6 = 17;
    public static final int indexLowerW1 = 0;
    public static final int indexLowerW4 = 1;
    public static final int indexLowerW5 = 2;
    public static final int indexLowerW6 = 18;
    public static final int indexLowerX = 0;
    public static final int indexLowerX1 = 1;
    public static final int indexLowerX2 = 0;
    public static final int indexLowerX3 = 0;
    public static final int indexLowerX4 = 2;
    public static final int indexLowerX5 = 3;
    public static final int indexLowerX6 = 19;
    public static final int indexLowerY = 1;
    public static final int indexLowerY0 = 0;
    public static final int indexLowerY1 = 2;
    public static final int indexLowerY2 = 1;
    public static final int indexLowerY3 = 1;
    public static final int indexLowerY4 = 3;
    public static final int indexLowerY5 = 4;
    public static final int indexLowerY6 = 20;
    public static final int indexLowerZ = 2;
    public static final int indexLowerZ0 = 1;
    public static final int indexLowerZ2 = 2;
    public static final int indexLowerZ3 = 2;
    public static final int indexLowerZ4 = 4;
    public static final int indexLowerZ5 = 5;
    public static final int indexLowerZ6 = 21;
    /**
     * Holds 29 values, so positions 0 to 28 are valid; position 0 is 2130968645 and position 28 is
     * 2130969732. The values rise strictly from first to last, so java.util.Arrays.binarySearch
     * would find a value in it. Inserting a new value in its sorted place shifts every later
     * element up by one, so any constant that pointed past the insertion would then read a
     * different value.
     */
    public static final int[] attrsLowerA = new int[] {
                                                                    2130968645,
            2130968652, 2130968653, 2130968858, 2130968859, 2130968860, 2130968861,
            2130968862, 2130968863, 2130968901, 2130968922,
            2130968923, 2130968954, 2130969088, 2130969095,
            2130969101, 2130969102, 2130969106, 2130969125, 2130969147,
            2130969270, 2130969399, 2130969454, 2130969462,
            2130969463, 2130969585, 2130969589, 2130969718, 2130969732 };
    /**
     * Each array is a public static final field, but final fixes only the reference. The elements
     * can still be written through the field, and because every reader gets the same array object,
     * such a write is seen by all of them. This array holds one element, so 0 is its only valid
     * position.
     */
    public static final int[] attrsLowerB = new int[] {16842931 };
    /**
     * Holds the single value 16843071. That value also appears in attrsD1, attrsE1, attrsG1,
     * attrsLowerU0, attrsLowerD6 and attrsLowerW7, each time at its own position: it is position 0
     * in attrsLowerU0 but position 4 in attrsLowerW7. A position is therefore specific to one
     * array and can't be carried over to another.
     */
    public static final int[] attrsLowerC = new int[] {16843071 };
    /**
     * This array is empty: its length is 0, every subscript including 0 throws
     * ArrayIndexOutOfBoundsException, and a loop bounded by its length runs zero times. Each array
     * initializer builds its own object, so attrsLowerD and attrsLowerQ are distinct arrays even
     * though both are empty, and comparing them with == gives false.
     */
    public static final int[] attrsLowerD = new int[] {};
    /**
     * Holds 6 values in rising order. Five of them also occur in attrsLowerA, mostly at other
     * positions: 2130969732 is position 5 here and position 28 there, while 2130968652 is position
     * 1 in both. Of the six, only 2130968794 is absent from attrsLowerA.
     */
    public static final int[] attrsLowerE = new int[] {
                                                                    2130968645,
            2130968652, 2130968794, 2130969088, 2130969589,
            2130969732 };
    /**
     * Holds two values, so only 0 and 1 are valid positions; 0 reads 2130968980 and 1 reads
     * 2130969131.
     */
    public static final int[] attrsLowerF = new int[] {
                                                                    2130968980,
            2130969131 };
    /**
     * Holds 8 values. The first, 16842994, is much smaller than the other seven, so the array
     * rises from first to last with that small value at position 0. The same 16842994 is at
     * position 1 in attrsL5 and attrsD7, which shows again that a value's position is tied to its
     * own array.
     */
    public static final int[] attrsLowerG = new int[] {
                                                                    16842994,
            2130968708, 2130968711, 2130969259, 2130969260,
            2130969394, 2130969528, 2130969534 };
    /**
     * Holds six values, and attrsG5 below holds the same six in the same order. They are still two
     * separate arrays, so writing to an element of one leaves the other unchanged. For the same
     * reason, java.util.Arrays.equals reports them equal while == does not.
     */
    public static final int[] attrsLowerH = new int[] {16843036, 16843156, 16843157,
                                                                         16843158, 16843532, 16843533 };
    /**
     * Holds two values. 16843161, at position 1 here, is at position 0 in attrsLowerJ and is the
     * only element of attrsH5.
     */
    public static final int[] attrsLowerI = new int[] {
                                                                    16842960,
            16843161 };
    public static final int[] attrsLowerJ = new int[] {
                                                                    16843161,
            16843849, 16843850, 16843851 };
    /**
     * Holds 8 values, three small ones followed by five large ones. Position 3 holds 2130968954, a
     * value that many arrays here also contain, each at its own position: it is position 12 in
     * attrsLowerA, 1 in attrsS and attrsM1, and the only element of attrsL1.
     */
    public static final int[] attrsLowerK = new int[] {16842964, 16843919, 16844096,
                                                                         2130968954, 2130968981, 2130969249, 2130969250,
                                                                         2130969575 };
    public static final int[] attrsLowerL = new int[] {2130969566, 2130969567,
                                                                         2130969571, 2130969572 };
    /**
     * Holds three consecutive integers, so position p here holds 2130969245 + p; for example, p =
     * 2 gives 2130969247. That shortcut works only because this array has no gaps. It does not
     * carry over to arrays such as attrsLowerV, where some integers are left out.
     */
    public static final int[] attrsLowerM = new int[] {2130969245, 2130969246,
                                                                         2130969247 };
    /**
     * Empty like attrsLowerD. A loop bounded by its length does nothing, and any direct read, even
     * at 0, throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrsLowerQ = new int[] {};
    public static final int[] attrsLowerR = new int[] {16843033, 2130969556, 2130969716,
                                                                         2130969717 };
    /**
     * Holds four values. The first, 16843074, is position 2 in attrsJ5, and the last three,
     * 2130969712 to 2130969714, are consecutive, so positions 1 to 3 here hold 2130969711 + p.
     */
    public static final int[] attrsLowerS = new int[] {16843074, 2130969712,
                                                                         2130969713, 2130969714 };
    /**
     * Holds seven values. Positions 1 to 4 are the consecutive 16843117 to 16843120, and positions
     * 5 and 6 are 16843666 and 16843667.
     */
    public static final int[] attrsLowerT = new int[] {16842804, 16843117, 16843118,
                                                                         16843119, 16843120, 16843666,
                                                                         16843667 };
    /**
     * Holds 22 values, positions 0 to 21. Its tail shares values with attrsN5 at other places:
     * 2130969066 is position 16 here and 12 there, and 2130969686 is position 21 here and 15
     * there. 2130969252, at position 19 here, is position 2 in attrsLowerB4 and attrsLowerF4.
     */
    public static final int[] attrsLowerU = new int[] {16842804, 2130968639,
                                                                         2130968640, 2130968641,
                                                                         2130968642, 2130968643,
                                                                         2130968935, 2130968936,
                                                                         2130968937, 2130968938,
                                                                         2130968940, 2130968941,
                                                                         2130968942, 2130968943,
                                                                         2130968958, 2130969030,
                                                                         2130969066, 2130969075,
                                                                         2130969173, 2130969252,
                                                                         2130969631, 2130969686 };
    /**
     * Holds 127 values, positions 0 to 126, in rising order. Position can't be worked out from a
     * value by subtraction. Positions 0 and 1 hold small values, and 2130968579 + k sits at
     * position 2 + k only up to 2130968591 at position 14. Because 2130968592 is not in this
     * array, 2130968593 is at position 15, and every later value sits at least one place earlier
     * than that formula gives.
     */
    public static final int[] attrsLowerV = new int[] {16842839, 16842926, 2130968579,
                                                                         2130968580, 2130968581,
                                                                         2130968582, 2130968583,
                                                                         2130968584, 2130968585,
                                                                         2130968586, 2130968587,
                                                                         2130968588, 2130968589,
                                                                         2130968590, 2130968591,
                                                                         2130968593, 2130968594,
                                                                         2130968595, 2130968596,
                                                                         2130968597, 2130968598,
                                                                         2130968599, 2130968600,
                                                                         2130968601, 2130968602,
                                                                         2130968603, 2130968604,
                                                                         2130968605, 2130968606,
                                                                         2130968607, 2130968608,
                                                                         2130968609, 2130968610,
                                                                         2130968611, 2130968616,
                                                                         2130968618, 2130968619,
                                                                         2130968620, 2130968621,
                                                                         2130968638, 2130968681,
                                                                         2130968700, 2130968701,
                                                                         2130968702, 2130968703,
                                                                         2130968704, 2130968713,
                                                                         2130968714, 2130968740,
                                                                         2130968751, 2130968807,
                                                                         2130968808, 2130968809,
                                                                         2130968811, 2130968812,
                                                                         2130968813, 2130968814,
                                                                         2130968832, 2130968834,
                                                                         2130968845, 2130968873,
                                                                         2130968919, 2130968920,
                                                                         2130968921, 2130968925,
                                                                         2130968930, 2130968947,
                                                                         2130968948, 2130968951,
                                                                         2130968952, 2130968953,
                                                                         2130969101, 2130969119,
                                                                         2130969255, 2130969256,
                                                                         2130969257, 2130969258,
                                                                         2130969261, 2130969262,
                                                                         2130969263, 2130969264,
                                                                         2130969265, 2130969266,
                                                                         2130969267, 2130969268,
                                                                         2130969269, 2130969425,
                                                                         2130969426, 2130969427,
                                                                         2130969453, 2130969455,
                                                                         2130969470, 2130969472,
                                                                         2130969473, 2130969474,
                                                                         2130969500, 2130969503,
                                                                         2130969504, 2130969505,
                                                                         2130969544, 2130969545,
                                                                         2130969596, 2130969654,
                                                                         2130969656, 2130969657,
                                                                         2130969658, 2130969660,
                                                                         2130969661, 2130969662,
                                                                         2130969663, 2130969674,
                                                                         2130969675, 2130969735,
                                                                         2130969736, 2130969738,
                                                                         2130969739, 2130969775,
                                                                         2130969789, 2130969790,
                                                                         2130969791, 2130969792,
                                                                         2130969793, 2130969794,
                                                                         2130969795, 2130969796,
                                                                         2130969797, 2130969798 };
    /**
     * Holds 12 values, so positions 0 to 11 are valid; 0 reads 2130968646 and 11 reads 2130969774.
     */
    public static final int[] attrsLowerW = new int[] {
                                                                    2130968646,
            2130968656, 2130968657, 2130968659, 2130968660,
            2130968661, 2130969103, 2130969104, 2130969323,
            2130969406, 2130969773, 2130969774 };
    /**
     * Holds 9 values in rising order, with 16843065 at position 0 and 2130969755 at position 8.
     */
    public static final int[] attrsJ = new int[] {
                                                                    16843065,
            2130969093, 2130969126, 2130969338, 2130969521,
            2130969523, 2130969747, 2130969750, 2130969755 };
    /**
     * Holds 16 values. Positions 2 to 8 are the unbroken run 2130968998 to 2130969004, so in that
     * stretch position p holds 2130968996 + p; for example, p = 4 gives 2130969000. Outside that
     * stretch the formula fails: position 9 holds 2130969096.
     */
    public static final int[] attrsS = new int[] {
                                                                    2130968654,
            2130968954, 2130968998, 2130968999, 2130969000,
            2130969001, 2130969002, 2130969003, 2130969004,
            2130969096, 2130969333, 2130969398, 2130969418,
            2130969420, 2130969421, 2130969484 };
    public static final int[] attrsT = new int[] {16843072, 2130969141 };
    /**
     * Holds 22 values. Positions 13 to 19 hold the same seven values, in the same order, as all of
     * attrsLowerF2, so attrsW[13 + p] equals attrsLowerF2[p] for p from 0 to 6. The last two
     * positions, 20 and 21, hold 2130969509 and 2130969517, the pair that makes up all of attrsX3.
     */
    public static final int[] attrsW  = new int[] {16843039, 16843040, 16843840,
                                                                         2130968654, 2130968668, 2130968669,
                                                                         2130968670, 2130968671, 2130968672,
                                                                         2130968674, 2130968675, 2130968676,
                                                                         2130969081, 2130969275, 2130969276,
                                                                         2130969277, 2130969418, 2130969420,
                                                                         2130969421, 2130969424, 2130969509,
                                                                         2130969517 };
    public static final int[] attrsLowerS0 = new int[] {2130968622 };
    public static final int[] attrsLowerT0 = new int[] {2130969469, 2130969520 };
    /**
     * Holds 13 values. Positions 8 to 12 hold 2130968864, 865, 867, 868 and 870. attrsLowerQ5 also
     * contains 2130968866 and 2130968869, so the same values sit elsewhere there: 2130968867 is
     * position 10 here but position 3 in attrsLowerQ5.
     */
    public static final int[] attrsLowerU0 = new int[] {16843071, 16843072,
                                                                         2130968717, 2130968718, 2130968719,
                                                                         2130968721, 2130968722, 2130968723,
                                                                         2130968864, 2130968865, 2130968867,
                                                                         2130968868, 2130968870 };
    public static final int[] attrsLowerW0 = new int[] {16843016, 2130968737,
                                                                         2130968738, 2130968739 };
    /**
     * Holds 42 values in rising order, positions 0 to 41, ending with 2130969691. It starts with
     * 16842804, and its seven small values fill positions 0 to 6 before the first large one,
     * 2130968743, at position 7.
     */
    public static final int[] attrsLowerX0 = new int[] {16842804, 16842901, 16842904,
                                                                         16842923, 16843039, 16843087,
                                                                         16843237, 2130968743, 2130968744,
                                                                         2130968748, 2130968749, 2130968752,
                                                                         2130968753, 2130968754, 2130968756,
                                                                         2130968757, 2130968758, 2130968759,
                                                                         2130968760, 2130968761, 2130968762,
                                                                         2130968767, 2130968768, 2130968769,
                                                                         2130968771, 2130968787, 2130968788,
                                                                         2130968789, 2130968790, 2130968791,
                                                                         2130968792, 2130968793, 2130968968,
                                                                         2130969094, 2130969107, 2130969111,
                                                                         2130969487, 2130969509, 2130969517,
                                                                         2130969525, 2130969676, 2130969691
    };
    /**
     * Holds seven values. attrsY2 shares two of them at other places: 2130969506 is position 4
     * here and 1 there, and 2130969536 is position 6 here and 2 there.
     */
    public static final int[] attrsN1 = new int[] {2130968742, 2130968763,
                                                                        2130968764, 2130968765, 2130969506,
                                                                        2130969535, 2130969536 };
    public static final int[] attrsO1 = new int[] {2130969127, 2130969129, 2130969130 };
    public static final int[] attrsS1 = new int[] {2130968783, 2130968786 };
    public static final int[] attrsV1 = new int[] {2130968784, 2130969306, 2130969507 };
    /**
     * Holds 24 values. Positions 4 to 11 are the unbroken run 2130968983 to 2130968990, so in that
     * stretch position p holds 2130968979 + p; for example, p = 11 gives 2130968990.
     */
    public static final int[] attrsZ1 = new int[] {2130968798, 2130968799, 2130968800,
                                                                         2130968871, 2130968983, 2130968984,
                                                                         2130968985, 2130968986, 2130968987,
                                                                         2130968988, 2130968989, 2130968990,
                                                                         2130968997, 2130969077, 2130969327,
                                                                         2130969495, 2130969497, 2130969576,
                                                                         2130969718, 2130969720, 2130969721,
                                                                         2130969728, 2130969731, 2130969734 };
    public static final int[] attrsA1 = new int[] {2130969183, 2130969184 };
    public static final int[] attrsB1 = new int[] {16843173, 16843551, 16844359,
                                                                         2130968623, 2130969169 };
    public static final int[] attrsC1 = new int[] {16843015, 2130968705, 2130968715,
                                                                         2130968716 };
    /**
     * Holds 124 values. Positions 55 to 100 hold the unbroken run 2130969185 to 2130969230, so in
     * that range position p holds 2130969130 + p; for example, p = 100 gives 2130969230. Position
     * 101 holds 2130969232, so the formula stops there, and the last element, at 123, is
     * 2130969780.
     */
    public static final int[] attrsD1 = new int[] {16842948, 16842960, 16842972,
                                                                         16842996, 16842997, 16842999,
                                                                         16843000, 16843001, 16843002,
                                                                         16843039, 16843040, 16843071,
                                                                         16843072, 16843551, 16843552,
                                                                         16843553, 16843554, 16843555,
                                                                         16843556, 16843557, 16843558,
                                                                         16843559, 16843560, 16843701,
                                                                         16843702, 16843770, 16843840,
                                                                         2130968627, 2130968628, 2130968663,
                                                                         2130968664, 2130968665, 2130968736,
                                                                         2130968853, 2130968854, 2130968934,
                                                                         2130969046, 2130969047, 2130969048,
                                                                         2130969049, 2130969050, 2130969051,
                                                                         2130969052, 2130969053, 2130969054,
                                                                         2130969055, 2130969056, 2130969057,
                                                                         2130969058, 2130969060, 2130969061,
                                                                         2130969062, 2130969063, 2130969064,
                                                                         2130969084, 2130969185, 2130969186,
                                                                         2130969187, 2130969188, 2130969189,
                                                                         2130969190, 2130969191, 2130969192,
                                                                         2130969193, 2130969194, 2130969195,
                                                                         2130969196, 2130969197, 2130969198,
                                                                         2130969199, 2130969200, 2130969201,
                                                                         2130969202, 2130969203, 2130969204,
                                                                         2130969205, 2130969206, 2130969207,
                                                                         2130969208, 2130969209, 2130969210,
                                                                         2130969211, 2130969212, 2130969213,
                                                                         2130969214, 2130969215, 2130969216,
                                                                         2130969217, 2130969218, 2130969219,
                                                                         2130969220, 2130969221, 2130969222,
                                                                         2130969223, 2130969224, 2130969225,
                                                                         2130969226, 2130969227, 2130969228,
                                                                         2130969229, 2130969230, 2130969232,
                                                                         2130969233, 2130969234, 2130969235,
                                                                         2130969236, 2130969237, 2130969238,
                                                                         2130969239, 2130969240, 2130969243,
                                                                         2130969248, 2130969388, 2130969389,
                                                                         2130969433, 2130969440, 2130969446,
                                                                         2130969464, 2130969465, 2130969466,
                                                                         2130969758, 2130969760, 2130969762,
                                                                         2130969780 };
    /**
     * Starts like attrsD1 with 16842948 at position 0, but position 1 here is 16842965 while
     * attrsD1 has 16842960. From that point the two arrays give different values for the same
     * position, even though they hold many values in common.
     */
    public static final int[] attrsE1 = new int[] {16842948, 16842965, 16842966,
                                                                         16842967, 16842968, 16842969,
                                                                         16842972, 16842996, 16842997,
                                                                         16842998, 16842999, 16843000,
                                                                         16843001, 16843002, 16843039,
                                                                         16843040, 16843071, 16843072,
                                                                         16843699, 16843700, 16843701,
                                                                         16843702, 16843840, 16844091,
                                                                         16844092, 2130968663, 2130968664,
                                                                         2130968665, 2130968736, 2130968775,
                                                                         2130968776, 2130968777, 2130968778,
                                                                         2130968779, 2130968850, 2130968853,
                                                                         2130968854, 2130969046, 2130969047,
                                                                         2130969048, 2130969049, 2130969050,
                                                                         2130969051, 2130969052, 2130969053,
                                                                         2130969054, 2130969055, 2130969056,
                                                                         2130969057, 2130969058, 2130969060,
                                                                         2130969061, 2130969062, 2130969063,
                                                                         2130969064, 2130969084, 2130969177,
                                                                         2130969185, 2130969186, 2130969187,
                                                                         2130969188, 2130969189, 2130969190,
                                                                         2130969191, 2130969192, 2130969193,
                                                                         2130969194, 2130969195, 2130969196,
                                                                         2130969197, 2130969198, 2130969199,
                                                                         2130969200, 2130969201, 2130969202,
                                                                         2130969203, 2130969204, 2130969205,
                                                                         2130969206, 2130969207, 2130969208,
                                                                         2130969209, 2130969210, 2130969211,
                                                                         2130969212, 2130969213, 2130969214,
                                                                         2130969215, 2130969216, 2130969217,
                                                                         2130969218, 2130969219, 2130969220,
                                                                         2130969221, 2130969222, 2130969223,
                                                                         2130969224, 2130969225, 2130969226,
                                                                         2130969227, 2130969228, 2130969229,
                                                                         2130969230, 2130969232, 2130969233,
                                                                         2130969234, 2130969235, 2130969236,
                                                                         2130969237, 2130969238, 2130969239,
                                                                         2130969240, 2130969243, 2130969244,
                                                                         2130969248 };
    public static final int[] attrsF1 = new int[] {2130968856, 2130969445 };
    /**
     * Positions 0 to 12 match attrsD1 element for element. Here, 16843189 and 16843190 then take
     * positions 13 and 14, so each value the two arrays share after that point sits at least two
     * places later here; for example, 16843551 is position 13 in attrsD1 and 15 in this array.
     */
    public static final int[] attrsG1 = new int[] {16842948, 16842960, 16842972,
                                                                         16842996, 16842997, 16842999,
                                                                         16843000, 16843001, 16843002,
                                                                         16843039, 16843040, 16843071,
                                                                         16843072, 16843189, 16843190,
                                                                         16843551, 16843552, 16843553,
                                                                         16843554, 16843555, 16843556,
                                                                         16843557, 16843558, 16843559,
                                                                         16843560, 16843701, 16843702,
                                                                         16843770, 16843840, 2130968627,
                                                                         2130968628, 2130968663, 2130968664,
                                                                         2130968665, 2130968736, 2130968849,
                                                                         2130968853, 2130968854, 2130968917,
                                                                         2130968934, 2130969046, 2130969047,
                                                                         2130969048, 2130969049, 2130969050,
                                                                         2130969051, 2130969052, 2130969053,
                                                                         2130969054, 2130969055, 2130969056,
                                                                         2130969057, 2130969058, 2130969060,
                                                                         2130969061, 2130969062, 2130969063,
                                                                         2130969064, 2130969084, 2130969185,
                                                                         2130969186, 2130969187, 2130969188,
                                                                         2130969189, 2130969190, 2130969191,
                                                                         2130969192, 2130969193, 2130969194,
                                                                         2130969195, 2130969196, 2130969197,
                                                                         2130969198, 2130969199, 2130969200,
                                                                         2130969201, 2130969202, 2130969204,
                                                                         2130969205, 2130969206, 2130969207,
                                                                         2130969208, 2130969209, 2130969210,
                                                                         2130969211, 2130969212, 2130969213,
                                                                         2130969214, 2130969215, 2130969216,
                                                                         2130969217, 2130969218, 2130969219,
                                                                         2130969220, 2130969221, 2130969222,
                                                                         2130969223, 2130969224, 2130969225,
                                                                         2130969227, 2130969228, 2130969229,
                                                                         2130969230, 2130969232, 2130969233,
                                                                         2130969234, 2130969235, 2130969236,
                                                                         2130969237, 2130969238, 2130969239,
                                                                         2130969240, 2130969243, 2130969248,
                                                                         2130969388, 2130969389, 2130969433,
                                                                         2130969440, 2130969446, 2130969466,
                                                                         2130969760, 2130969762 };
    public static final int[] attrsH1 = new int[] {2130969168, 2130969574 };
    public static final int[] attrsI1 = new int[] {16842931, 2130969180,
                                                                         2130969181, 2130969182, 2130969231,
                                                                         2130969241, 2130969242 };
    public static final int[] attrsJ1 = new int[] {2130968636, 2130968895, 2130968896,
                                                                         2130968897, 2130968898, 2130968899,
                                                                         2130968900, 2130968902, 2130968903,
                                                                         2130968904, 2130969335 };
    public static final int[] attrsK1 = new int[] {2130968634, 2130968635, 2130968662,
                                                                         2130968806, 2130968939, 2130969080,
                                                                         2130969543, 2130969697 };
    public static final int[] attrsL1 = new int[] {2130968954 };
    public static final int[] attrsM1 = new int[] {2130968797, 2130968954, 2130968991,
                                                                         2130969094, 2130969525, 2130969529 };
    public static final int[] attrsN1Upper = new int[] {2130968666, 2130968667 };
    /**
     * Holds 24 values, starting with 16842766. The same value is the first element of
     * attrsLowerL4, attrsLowerR5 and attrsLowerD6, but the second element of attrsLowerM4, which
     * starts with 16842754.
     */
    public static final int[] attrsQ1 = new int[] {16842766, 2130968654, 2130968655,
                                                                         2130968680, 2130968954, 2130968968,
                                                                         2130969005, 2130969006, 2130969012,
                                                                         2130969013, 2130969014, 2130969016,
                                                                         2130969020, 2130969021, 2130969022,
                                                                         2130969094, 2130969105, 2130969326,
                                                                         2130969460, 2130969487, 2130969509,
                                                                         2130969517, 2130969525, 2130969770 };
    public static final int[] attrsR1 = new int[] {2130968666 };
    public static final int[] attrsT1 = new int[] {2130969158, 2130969253 };
    /**
     * Holds seven consecutive integers, so position p holds 2130969067 + p for p from 0 to 6.
     */
    public static final int[] attrsU1 = new int[] {2130969067, 2130969068, 2130969069,
                                                                         2130969070, 2130969071, 2130969072,
                                                                         2130969073 };
    public static final int[] attrsV1Upper = new int[] {16844082, 16844083, 16844095,
                                                                         16844143, 16844144, 2130969065,
                                                                         2130969074, 2130969075, 2130969076,
                                                                         2130969767 };
    public static final int[] attrsW1 = new int[] {16843017, 16843264, 2130969078 };
    /**
     * Holds three values. attrsLowerB2 holds the same values without the middle one, so 16842961
     * is position 2 here and position 1 there.
     */
    public static final int[] attrsLowerA2 = new int[] {16842755, 16842960,
                                                                         16842961 };
    public static final int[] attrsLowerB2 = new int[] {16842755, 16842961 };
    public static final int[] attrsLowerC2 = new int[] {16843165, 16843166, 16843169,
                                                                         16843170, 16843171, 16843172,
                                                                         16843265, 16843275, 16844048,
                                                                         16844049, 16844050, 16844051 };
    public static final int[] attrsLowerD2 = new int[] {16843173, 16844052 };
    public static final int[] attrsLowerE2 = new int[] {2130968625, 2130968677,
                                                                         2130968699, 2130968872, 2130968892,
                                                                         2130969120, 2130969121, 2130969122,
                                                                         2130969123, 2130969416, 2130969489,
                                                                         2130969490, 2130969492, 2130969782 };
    public static final int[] attrsLowerF2 = new int[] {2130969275, 2130969276,
                                                                         2130969277, 2130969418, 2130969420,
                                                                         2130969421, 2130969424 };
    public static final int[] attrsLowerG2 = new int[] {16843551, 16843552, 16843553,
                                                                         16843554, 16843555, 16843556,
                                                                         16843557, 16843558, 16843559,
                                                                         16843560, 16843770, 16843840,
                                                                         2130968894, 2130969079, 2130969388,
                                                                         2130969390, 2130969758, 2130969760,
                                                                         2130969762 };
    /**
     * Holds 21 values. attrsLowerJ2 below has the same length and the same first 16 values,
     * positions 0 to 15. From position 16 they differ by one step: position 16 reads 2130969784
     * here but 2130969783 there, and position 20 reads 2130969788 here but 2130969787 there.
     */
    public static final int[] attrsLowerH2 = new int[] {16843551, 16843554, 16843555,
                                                                         16843556, 16843557, 16843558,
                                                                         16843559, 16843560, 16843770,
                                                                         16843840, 2130968894, 2130969079,
                                                                         2130969388, 2130969390, 2130969760,
                                                                         2130969762, 2130969784, 2130969785,
                                                                         2130969786, 2130969787, 2130969788 };
    public static final int[] attrsLowerI2 =
                                                     new int[] {2130968894, 2130968934, 2130969079,
            2130969166, 2130969390, 2130969433, 2130969435, 2130969436, 2130969437,
            2130969438, 2130969537, 2130969760 };
    public static final int[] attrsLowerJ2 = new int[] {16843551, 16843554, 16843555,
                                                                         16843556, 16843557, 16843558,
                                                                         16843559, 16843560, 16843770,
                                                                         16843840, 2130968894, 2130969079,
                                                                         2130969388, 2130969390, 2130969760,
                                                                         2130969762, 2130969783, 2130969784,
                                                                         2130969785, 2130969786, 2130969787 };
    public static final int[] attrsLowerK2 = new int[] {2130969079, 2130969390,
                                                                         2130969391, 2130969392, 2130969408,
                                                                         2130969410, 2130969411, 2130969764,
                                                                         2130969765, 2130969766, 2130969777,
                                                                         2130969778, 2130969779 };
    public static final int[] attrsLowerL2 = new int[] {16842948, 16842996, 16842997,
                                                                         16842999, 16843000, 16843001,
                                                                         16843002, 16843701, 16843702,
                                                                         2130968663, 2130968664, 2130968665,
                                                                         2130968736, 2130968853, 2130968854,
                                                                         2130969084, 2130969185, 2130969186,
                                                                         2130969187, 2130969188, 2130969189,
                                                                         2130969190, 2130969191, 2130969192,
                                                                         2130969193, 2130969194, 2130969195,
                                                                         2130969196, 2130969197, 2130969198,
                                                                         2130969199, 2130969200, 2130969201,
                                                                         2130969202, 2130969203, 2130969204,
                                                                         2130969205, 2130969206, 2130969207,
                                                                         2130969208, 2130969209, 2130969210,
                                                                         2130969211, 2130969212, 2130969213,
                                                                         2130969214, 2130969215, 2130969216,
                                                                         2130969217, 2130969218, 2130969220,
                                                                         2130969221, 2130969222, 2130969223,
                                                                         2130969224, 2130969225, 2130969226,
                                                                         2130969227, 2130969228, 2130969229,
                                                                         2130969230, 2130969232, 2130969233,
                                                                         2130969234, 2130969235, 2130969236,
                                                                         2130969237, 2130969238, 2130969239,
                                                                         2130969240, 2130969243, 2130969248,
                                                                         2130969324, 2130969329, 2130969337,
                                                                         2130969341 };
    public static final int[] attrsLowerM2 =
                                                     new int[] {16842927, 16842948, 16843046,
            16843047, 16843048, 2130968923, 2130968928, 2130969331, 2130969524};
    public static final int[] attrsLowerN2 = new int[] {16842931, 16842996, 16842997,
                                                                         16843137 };
    public static final int[] attrsLowerO2 = new int[] {2130969124, 2130969128 };
    public static final int[] attrsLowerP2 = new int[] {16843436, 16843437 };
    public static final int[] attrsLowerQ2 = new int[] {2130968647, 2130968648,
                                                                         2130968649, 2130968650 };
    /**
     * Holds six consecutive integers, so position p holds 2130969278 + p; p = 5 gives 2130969283.
     */
    public static final int[] attrsLowerV2 = new int[] {2130969278, 2130969279,
                                                                         2130969280, 2130969281,
                                                                         2130969282, 2130969283 };
    public static final int[] attrsLowerW2 = new int[] {16843296, 16843916, 2130969530,
                                                                         2130969531, 2130969532, 2130969533 };
    /**
     * Holds 22 values, positions 0 to 21, with 2130969733 at position 21. Position 9 holds
     * 2130968954, which attrsLowerK has at position 3.
     */
    public static final int[] attrsD2 = new int[] {16842964, 16843191, 16843192,
                                                                    16843193, 16843194, 16843237,
                                                                    2130968654, 2130968655, 2130968880,
                                                                    2130968954, 2130969106, 2130969108,
                                                                    2130969109, 2130969110, 2130969112,
                                                                    2130969113, 2130969487, 2130969509,
                                                                    2130969517, 2130969577, 2130969578,
                                                                    2130969733 };
    public static final int[] attrsY2 = new int[] {2130968741, 2130969506, 2130969536 };
    public static final int[] attrsLowerC3 =
                                                     new int[] {16843277, 2130968907, 2130968908,
            2130968909, 2130968910, 2130969404, 2130969471, 2130969799, 2130969800,
            2130969801 };
    public static final int[] attrsLowerL3 = new int[] {16843191, 16843192, 16843193,
                                                                         16843194, 2130969139, 2130969151,
                                                                         2130969152, 2130969159, 2130969160,
                                                                         2130969164 };
    public static final int[] attrsLowerW3 = new int[] {16843237, 2130968720, 2130968743,
                                                                         2130968745, 2130968746, 2130968747,
                                                                         2130968748, 2130969487, 2130969509,
                                                                         2130969517, 2130969568, 2130969577,
                                                                         2130969578 };
    public static final int[] attrsH3 = new int[] {16843015, 2130968705, 2130968707,
                                                                    2130968709, 2130968710, 2130968715,
                                                                    2130968735, 2130968750, 2130968970,
                                                                    2130968976, 2130969771 };
    public static final int[] attrsS3 = new int[] {2130969569, 2130969570 };
    public static final int[] attrsT3 = new int[] {2130968924, 2130968926,
                                                                    2130968927, 2130968929, 2130969174 };
    public static final int[] attrsU3 = new int[] {2130968715, 2130969771 };
    public static final int[] attrsX3 = new int[] {2130969509, 2130969517 };
    public static final int[] attrsLowerA4 = new int[] {2130969700, 2130969701,
                                                                         2130969702, 2130969751, 2130969752,
                                                                         2130969753 };
    public static final int[] attrsLowerB4 =
                                                     new int[] {16843958, 16844159,
            2130969252 };
    public static final int[] attrsLowerF4 =
                                                     new int[] {16842804, 16844159,
            2130969252 };
    public static final int[] attrsLowerJ4 =
                                                     new int[] {2130968785, 2130969167};
    public static final int[] attrsLowerK4 = new int[] {2130969271, 2130969273,
                                                                         2130969398, 2130969586, 2130969719 };
    public static final int[] attrsLowerL4 = new int[] {16842766, 16842960, 16843156,
                                                                         16843230, 16843231, 16843232 };
    /**
     * Holds 23 values, positions 0 to 22. It starts with 16842754 and 16842766 and ends with
     * 2130969741 at position 22.
     */
    public static final int[] attrsLowerM4 = new int[] {16842754, 16842766, 16842960,
                                                                         16843014, 16843156, 16843230,
                                                                         16843231, 16843233, 16843234,
                                                                         16843235, 16843236, 16843237,
                                                                         16843375, 2130968592, 2130968612,
                                                                         2130968614, 2130968624, 2130968857,
                                                                         2130969112, 2130969113, 2130969407,
                                                                         2130969522, 2130969741 };
    public static final int[] attrsLowerN4 = new int[] {16842926, 16843052, 16843053,
                                                                         16843054, 16843055, 16843056,
                                                                         16843057, 2130969459, 2130969579 };
    public static final int[] attrsLowerO4 = new int[] {2130969342, 2130969343,
                                                                         2130969344, 2130969345, 2130969346,
                                                                         2130969347 };
    public static final int[] attrsLowerP4 = new int[] {2130968627, 2130968628,
                                                                         2130968934, 2130969387, 2130969389,
                                                                         2130969433, 2130969464, 2130969465,
                                                                         2130969466, 2130969760 };
    public static final int[] attrsLowerQ4 =
                                                     new int[] {2130969409, 2130969412};
    public static final int[] attrsLowerR4 = new int[] {2130968631, 2130968893,
                                                                         2130969177, 2130969348, 2130969388,
                                                                         2130969526 };
    public static final int[] attrsLowerS4 = new int[] {2130968911, 2130969178 };
    public static final int[] attrsLowerT4 =
                                                     new int[] {2130969628, 2130969629,
            2130969630 };
    public static final int[] attrsLowerU4 = new int[] {16843093, 16843097, 16843173,
                                                                         2130969274, 2130969509 };
    public static final int[] attrsA4 =
                                                     new int[] {2130968654, 2130968954, 2130969137,
            2130969138, 2130969143, 2130969144, 2130969148, 2130969149, 2130969150,
            2130969162, 2130969163, 2130969164, 2130969172, 2130969332 };
    public static final int[] attrsP4 = new int[] {2130969087, 2130969146, 2130969334,
                                                                    2130969418, 2130969424 };
    /**
     * Holds 35 values, positions 0 to 34, with 2130969742 at position 34. Position 8 holds
     * 2130968954, another place where that widely shared value appears.
     */
    public static final int[] attrsQ4 = new int[] {16842931, 16842964, 16842973,
                                                                    16843039, 2130968683, 2130968926,
                                                                    2130968927, 2130968945, 2130968954,
                                                                    2130969087, 2130969138, 2130969140,
                                                                    2130969142, 2130969143, 2130969144,
                                                                    2130969145, 2130969150, 2130969151,
                                                                    2130969152, 2130969153, 2130969154,
                                                                    2130969155, 2130969156, 2130969157,
                                                                    2130969161, 2130969164, 2130969165,
                                                                    2130969332, 2130969509, 2130969517,
                                                                    2130969580, 2130969581, 2130969582,
                                                                    2130969583, 2130969742 };
    public static final int[] attrsR4 = new int[] {2130968782, 2130969626 };
    /**
     * Holds 19 values. Positions 11 to 15 are the unbroken run 2130969551 to 2130969555, so there
     * position p holds 2130969540 + p.
     */
    public static final int[] attrsS4Upper = new int[] {2130968637, 2130968931,
                                                          2130968932, 2130968933, 2130969251,
                                                          2130969320, 2130969328, 2130969393,
                                                          2130969402, 2130969414, 2130969488,
                                                          2130969551, 2130969552, 2130969553,
                                                          2130969554, 2130969555, 2130969743,
                                                          2130969744, 2130969745 };
    public static final int[] attrsT4Upper = new int[] {16843126, 16843465, 2130969415 };
    public static final int[] attrsU4 = new int[] {2130969565};
    public static final int[] attrsV4 = new int[] {16842972, 16843551, 2130969219,
                                                                    2130969388, 2130969780 };
    public static final int[] attrsW4 = new int[] {2130969306};
    public static final int[] attrsY4 =
                                                new int[] {2130969339, 2130969772};
    public static final int[] attrsZ4 =
                                                new int[] {2130969417, 2130969423};
    public static final int[] attrsLowerA5 = new int[] {16842948, 16842987, 16842993,
                                                                         2130969023, 2130969024, 2130969025,
                                                                         2130969026, 2130969027, 2130969179,
                                                                         2130969486, 2130969542, 2130969557 };
    public static final int[] attrsLowerB5 =
                                                     new int[] {2130969132};
    public static final int[] attrsLowerC5 =
                                                     new int[] {2130968673};
    public static final int[] attrsLowerE5 = new int[] {16842970, 16843039, 16843296,
                                                                         16843364, 2130968787, 2130968848,
                                                                         2130968913, 2130969082, 2130969114,
                                                                         2130969176, 2130969467, 2130969468,
                                                                         2130969498, 2130969499, 2130969584,
                                                                         2130969593, 2130969781 };
    /**
     * Holds ten values in two unbroken runs. Positions 0 to 4 hold 2130968875 + p, and positions 5
     * to 9 hold 2130968876 + p, so position 5 reads 2130968881 rather than 2130968880.
     */
    public static final int[] attrsLowerF5 = new int[] {2130968875, 2130968876,
                                                                         2130968877, 2130968878, 2130968879,
                                                                         2130968881, 2130968882, 2130968883,
                                                                         2130968884, 2130968885};
    public static final int[] attrsLowerQ5 = new int[] {2130968864, 2130968865,
                                                                         2130968866, 2130968867, 2130968868,
                                                                         2130968869, 2130968870, 2130969509,
                                                                         2130969517, 2130969577, 2130969578 };
    /**
     * Holds 22 values, positions 0 to 21. 16842766 is at position 0, as in attrsQ1, attrsLowerL4
     * and attrsLowerD6.
     */
    public static final int[] attrsLowerR5 = new int[] {16842766, 16842788, 16843078,
                                                                         16843486, 16843487, 2130969085,
                                                                         2130969086, 2130969170, 2130969171,
                                                                         2130969698, 2130969699, 2130969703,
                                                                         2130969704, 2130969705, 2130969709,
                                                                         2130969710, 2130969711, 2130969715,
                                                                         2130969747, 2130969748, 2130969749,
                                                                         2130969754 };
    public static final int[] attrsLowerS5 = new int[] {2130969539, 2130969540,
                                                                         2130969541 };
    public static final int[] attrsLowerT5 = new int[] {16843039, 2130968613, 2130968629,
                                                                         2130968651, 2130968654, 2130968655,
                                                                         2130968954, 2130969321, 2130969509,
                                                                         2130969517 };
    public static final int[] attrsE5 = new int[] {16842930, 16843126, 16843131,
                                                                    16843362, 2130969454 };
    public static final int[] attrsF5 = new int[] {16842960, 2130968855 };
    public static final int[] attrsG5 = new int[] {16843036, 16843156, 16843157,
                                                                    16843158, 16843532, 16843533};
    public static final int[] attrsH5 = new int[] {16843161 };
    public static final int[] attrsI5 = new int[] {2130968914 };
    public static final int[] attrsJ5 =
                                                new int[] {16843044, 16843045, 16843074,
            2130969527, 2130969550, 2130969594, 2130969595, 2130969597, 2130969706,
            2130969707, 2130969708, 2130969746, 2130969756, 2130969757};
    public static final int[] attrsK5 = new int[] {2130969771 };
    public static final int[] attrsL5 = new int[] {16842754, 16842994, 16843087 };
    /**
     * Holds 26 values. Positions 0 to 21 are the unbroken run 2130969598 to 2130969619, so there
     * position p holds 2130969598 + p. After that the run has gaps: position 22 reads 2130969621
     * rather than 2130969620, and 23 to 25 read 2130969623 to 2130969625.
     */
    public static final int[] attrsM5 = new int[] {2130969598, 2130969599, 2130969600,
                                                                    2130969601, 2130969602, 2130969603,
                                                                    2130969604, 2130969605, 2130969606,
                                                                    2130969607, 2130969608, 2130969609,
                                                                    2130969610, 2130969611, 2130969612,
                                                                    2130969613, 2130969614, 2130969615,
                                                                    2130969616, 2130969617, 2130969618,
                                                                    2130969619, 2130969621, 2130969623,
                                                                    2130969624, 2130969625 };
    /**
     * Holds 16 values: twelve small ones at positions 0 to 11, then 2130969066, 2130969075,
     * 2130969631 and 2130969686 at positions 12 to 15.
     */
    public static final int[] attrsN5 = new int[] {16842901, 16842902, 16842903,
                                                                    16842904, 16842906, 16842907,
                                                                    16843105, 16843106, 16843107,
                                                                    16843108, 16843692, 16844165,
                                                                    2130969066, 2130969075, 2130969631,
                                                                    2130969686 };
    public static final int[] attrsLowerB6 = new int[] {2130969681 };
    /**
     * Starts with seven small values at positions 0 to 6, then the unbroken run 2130968688 to
     * 2130968698 at positions 7 to 17, where position p holds 2130968681 + p.
     */
    public static final int[] attrsLowerD6 = new int[] {16842766, 16842906, 16843039,
                                                                         16843071, 16843088, 16843095,
                                                                         16843098, 2130968688, 2130968689,
                                                                         2130968690, 2130968691, 2130968692,
                                                                         2130968693, 2130968694, 2130968695,
                                                                         2130968696, 2130968697, 2130968698,
                                                                         2130968886, 2130968887, 2130968888,
                                                                         2130968889, 2130968890, 2130968891,
                                                                         2130968960, 2130968961, 2130968962,
                                                                         2130968963, 2130968964, 2130968965,
                                                                         2130968971, 2130968972, 2130968973,
                                                                         2130968974, 2130968975, 2130968977,
                                                                         2130968978, 2130968982, 2130969089,
                                                                         2130969090, 2130969091, 2130969092,
                                                                         2130969097, 2130969098, 2130969099,
                                                                         2130969100, 2130969428, 2130969429,
                                                                         2130969430, 2130969431, 2130969432,
                                                                         2130969442, 2130969443, 2130969444,
                                                                         2130969456, 2130969457, 2130969458,
                                                                         2130969509, 2130969517, 2130969560,
                                                                         2130969561, 2130969562, 2130969563,
                                                                         2130969564, 2130969590, 2130969591,
                                                                        2130969592 };
    public static final int[] attrsLowerR7 = new int[] {16842804, 2130968966,
                                                                         2130968967 };
    /**
     * Holds 30 values, positions 0 to 29. Its positions 5 to 10 hold 2130968858 to 2130968863, the
     * same six values that attrsLowerA has at positions 3 to 8.
     */
    public static final int[] attrsLowerV7 = new int[] {16842927, 16843072, 2130968706,
                                                                         2130968795, 2130968796, 2130968858,
                                                                         2130968859, 2130968860, 2130968861,
                                                                         2130968862, 2130968863, 2130969270,
                                                                         2130969272, 2130969322, 2130969332,
                                                                         2130969396, 2130969397, 2130969454,
                                                                         2130969585, 2130969587, 2130969588,
                                                                         2130969718, 2130969722, 2130969723,
                                                                         2130969724, 2130969725, 2130969726,
                                                                         2130969727, 2130969729, 2130969730 };
    public static final int[] attrsLowerW7 = new int[] {16842804, 16842904, 16842965,
                                                                         16842998, 16843071, 16843072,
                                                                         16843087, 2130968654 };
    /**
     * Holds 12 values. It starts with 16843552, which attrsLowerG2 has at position 1 because that
     * array begins with 16843551.
     */
    public static final int[] attrsLowerX7 = new int[] {16843552, 16843553, 16843554,
                                                                         16843555, 16843556, 16843557,
                                                                         16843558, 16843559, 16843560,
                                                                         16843770, 16843840, 2130969758 };
    public static final int[] attrsLowerY7 = new int[] {16842960, 2130968644, 2130968851,
                                                                         2130968852, 2130968949, 2130969178,
                                                                         2130969385, 2130969433, 2130969558,
                                                                         2130969759, 2130969761 };
    public static final int[] attrsLowerZ7 = new int[] {2130968855, 2130969480,
                                                                         2130969481, 2130969482, 2130969483 };
    public static final int[] attrsA7 = new int[] {16842752, 16842970, 2130969419,
                                                                    2130969422, 2130969696 };
    public static final int[] attrsB7 = new int[] {16842964, 2130968654, 2130968655};
    public static final int[] attrsC7 = new int[] {16842948 };
    /**
     * Holds three values: 16842994 at position 1, as in attrsL5, and 16842995 at position 2, so
     * index values 0 to 2 are valid here.
     */
    public static final int[] attrsD7 = new int[] {16842960, 16842994, 16842995 };
}
