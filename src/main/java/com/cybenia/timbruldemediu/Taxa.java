/*
 * Computes a tax amount from an engine capacity, a CO emission value, a pollution-norm name and an
 * age-bracket label. Two per-instance tables drive it: age labels mapped to percentage reductions,
 * and per-norm rate tables. For Non-Euro, Euro 1 and Euro 2 the rate tables are keyed by capacity
 * band alone; for Euro 3 to 5 they are keyed by CO band first, then capacity band. calc gets the
 * rate from getNormaDePoluare and the reduction from getReducere, multiplies the rate by either
 * the capacity or the CO value, applies the reduction and rounds to cents. A lookup that finds
 * nothing yields 0, so an unknown norm gives a zero tax and an unknown age label gives no
 * reduction.
 */
package com.cybenia.timbruldemediu;

import java.util.ArrayList;
import java.util.Iterator;

public class Taxa {
    /**
     * Age-bracket reductions in percent, searched in order by exact label. The values never fall
     * as age grows and stop at 90, so calc always keeps at least 10% of the undiscounted amount.
     * Double-brace initialisation builds a fresh list for every Taxa instance.
     */
    ArrayList<Val> reducereVechime = new ArrayList<Val>(){{
        // The key "nou" carries 0, the same result getReducere returns for a label it cannot find.
        add(new Val("nou",0));
        add(new Val("<= 1 luna",3));
        add(new Val("> 1 luna - 3 luni inclusiv",5));
        add(new Val("> 3 luni - 6 luni inclusiv",8));
        add(new Val("> 6 luni - 9 luni inclusiv",10));
        add(new Val("> 9 luni - 1 an inclusiv",13));
        add(new Val("> 1 an - 2 ani inclusiv",21));
        add(new Val("> 2 ani - 3 ani inclusiv",28));
        add(new Val("> 3 ani  - 4 ani inclusiv",33));
        add(new Val("> 4 ani - 5 ani inclusiv",38));
        add(new Val("> 5 ani - 6 ani inclusiv",43));
        add(new Val("> 6 ani - 7 ani inclusiv",49));
        add(new Val("> 7 ani - 8 ani inclusiv",55));
        add(new Val("> 8 ani - 9 ani inclusiv",61));
        add(new Val("> 9 ani - 10 ani inclusiv",66));
        add(new Val("> 10 ani - 11 ani inclusiv", 73));
        add(new Val("> 11 ani - 12 ani inclusiv", 79));
        add(new Val("> 12 ani - 13 ani inclusiv", 84));
        add(new Val("> 13 ani - 14 ani inclusiv", 89));
        add(new Val("> 14 ani - 15 ani inclusiv", 90));
        // The last two brackets share 90, so any vehicle older than 14 years gets the same
        // reduction.
        add(new Val("peste 15 ani", 90));
    }};
    /**
     * Rate tables per norm, found by case-insensitive name. Each Norme holds either a flat list of
     * Valss capacity bands or a list of ValssCO emission bands that each nest their own capacity
     * bands. getNormaDePoluare tells the two shapes apart only by the type of the list's first
     * element, so one norm's list must not mix the two.
     */
    ArrayList<Norme> normePoluare = new ArrayList<Norme>(){{
        // Flat capacity tables. Bounds are inclusive integers and follow on without gaps, so each
        // capacity from 0 to 999999 lands in exactly one band; anything outside that range gets
        // rate 0.
        add(new Norme("Non-Euro",new ArrayList<Valss>(){{
            // These flat tables begin at a 0–1200 band, while the nested tables below begin at
            // 0–1000 and add a 1001–1200 band.
            add(new Valss(0,1200,2));
            add(new Valss(1201,1400,2.6));
            add(new Valss(1401,1600,3.3));
            add(new Valss(1601,2000,4.2));
            add(new Valss(2001,3000,4.5));
            add(new Valss(3001,999999,5.2));
        }}));
        add(new Norme("Euro 1",new ArrayList<Valss>(){{
            add(new Valss(0,1200,1.7));
            add(new Valss(1201,1400,2.5));
            add(new Valss(1401,1600,3.1));
            add(new Valss(1601,2000,4.0));
            add(new Valss(2001,3000,4.9));
            add(new Valss(3001,999999,5.1));
        }}));
        add(new Norme("Euro 2",new ArrayList<Valss>(){{
            add(new Valss(0,1200,1.5));
            add(new Valss(1201,1400,2.4));
            add(new Valss(1401,1600,2.9));
            add(new Valss(1601,2000,3.3));
            add(new Valss(2001,3000,3.9));
            add(new Valss(3001,999999,4.4));
        }}));
        // Nested tables: the CO value picks a ValssCO band first, then the capacity picks a rate
        // inside it. For example, Euro 3 with CO 130 and 1500 capacity falls in 126–140, then
        // 1401–1600, and gets rate 20.4.
        add(new Norme("Euro 3",new ArrayList<ValssCO>(){{
            add(new ValssCO(0,110,new ArrayList<Valss>(){{
                add(new Valss(0,1000,7.20));
                add(new Valss(1001,1200,8.64));
                add(new Valss(1201,1400,10.80));
                add(new Valss(1401,1600,12.24));
                add(new Valss(1601,2000,14.40));
                add(new Valss(2001,3000,19.44));
                add(new Valss(3001,999999,23.76));
            }}));
            add(new ValssCO(111,125,new ArrayList<Valss>(){{
                add(new Valss(0,1000,9));
                add(new Valss(1001,1200,10.8));
                add(new Valss(1201,1400,13.5));
                add(new Valss(1401,1600,15.3));
                add(new Valss(1601,2000,18));
                add(new Valss(2001,3000,24.3));
                add(new Valss(3001,999999,29.7));
            }}));
            add(new ValssCO(126,140,new ArrayList<Valss>(){{
                add(new Valss(0,1000,12));
                add(new Valss(1001,1200,14.4));
                add(new Valss(1201,1400,18));
                add(new Valss(1401,1600,20.4));
                add(new Valss(1601,2000,24));
                add(new Valss(2001,3000,32.4));
                add(new Valss(3001,999999,39.6));
            }}));
            add(new ValssCO(141,155,new ArrayList<Valss>(){{
                add(new Valss(0,1000,13.8));
                add(new Valss(1001,1200,16.56));
                add(new Valss(1201,1400,20.7));
                add(new Valss(1401,1600,23.46));
                add(new Valss(1601,2000,27.6));
                add(new Valss(2001,3000,37.26));
                add(new Valss(3001,999999,45.54));
            }}));
            add(new ValssCO(156,170,new ArrayList<Valss>(){{
                add(new Valss(0,1000,15.6));
                add(new Valss(1001,1200,18.72));
                add(new Valss(1201,1400,23.4));
                add(new Valss(1401,1600,26.52));
                add(new Valss(1601,2000,31.2));
                add(new Valss(2001,3000,42.12));
                add(new Valss(3001,999999,51.48));
            }}));
            add(new ValssCO(171,185,new ArrayList<Valss>(){{
                add(new Valss(0,1000,17.40));
                add(new Valss(1001,1200,20.88));
                add(new Valss(1201,1400,26.10));
                add(new Valss(1401,1600,29.58));
                add(new Valss(1601,2000,34.80));
                add(new Valss(2001,3000,46.98));
                add(new Valss(3001,999999,57.42));
            }}));
            add(new ValssCO(186,200,new ArrayList<Valss>(){{
                add(new Valss(0,1000,19.50));
                add(new Valss(1001,1200,23.40));
                add(new Valss(1201,1400,29.25));
                add(new Valss(1401,1600,33.15));
                add(new Valss(1601,2000,39.00));
                add(new Valss(2001,3000,52.65));
                add(new Valss(3001,999999,64.35));
            }}));
            add(new ValssCO(201,215,new ArrayList<Valss>(){{
                add(new Valss(0,1000,22.50));
                add(new Valss(1001,1200,27.00));
                add(new Valss(1201,1400,33.75));
                add(new Valss(1401,1600,38.25));
                add(new Valss(1601,2000,45.00));
                add(new Valss(2001,3000,60.75));
                add(new Valss(3001,999999,74.25));
            }}));
            add(new ValssCO(216,999999,new ArrayList<Valss>(){{
                add(new Valss(0,1000,24.30));
                add(new Valss(1001,1200,29.16));
                add(new Valss(1201,1400,36.45));
                add(new Valss(1401,1600,41.31));
                add(new Valss(1601,2000,48.60));
                add(new Valss(2001,3000,65.61));
                add(new Valss(3001,999999,80.19));
            }}));
        }}));
        add(new Norme("Euro 4",new ArrayList<ValssCO>(){{
            // Each Euro 4 rate here is one third of the Euro 3 rate for the same cell; for
            // example, 7.20 in Euro 3 against 2.40 in Euro 4.
            add(new ValssCO(0,110,new ArrayList<Valss>(){{
                add(new Valss(0,1000,2.40));
                add(new Valss(1001,1200,2.88));
                add(new Valss(1201,1400,3.60));
                add(new Valss(1401,1600,4.08));
                add(new Valss(1601,2000,4.80));
                add(new Valss(2001,3000,6.48));
                add(new Valss(3001,999999,7.92));
            }}));
            add(new ValssCO(111,125,new ArrayList<Valss>(){{
                add(new Valss(0,1000,3));
                add(new Valss(1001,1200,3.6));
                add(new Valss(1201,1400,4.5));
                add(new Valss(1401,1600,5.1));
                add(new Valss(1601,2000,6));
                add(new Valss(2001,3000,8.1));
                add(new Valss(3001,999999,9.9));
            }}));
            add(new ValssCO(126,140,new ArrayList<Valss>(){{
                add(new Valss(0,1000,4));
                add(new Valss(1001,1200,4.8));
                add(new Valss(1201,1400,6));
                add(new Valss(1401,1600,6.8));
                add(new Valss(1601,2000,8));
                add(new Valss(2001,3000,10.8));
                add(new Valss(3001,999999,13.2));
            }}));
            add(new ValssCO(141,155,new ArrayList<Valss>(){{
                add(new Valss(0,1000,4.6));
                add(new Valss(1001,1200,5.52));
                add(new Valss(1201,1400,6.90));
                add(new Valss(1401,1600,7.82));
                add(new Valss(1601,2000,9.20));
                add(new Valss(2001,3000,12.42));
                add(new Valss(3001,999999,15.18));
            }}));
            add(new ValssCO(156,170,new ArrayList<Valss>(){{
                add(new Valss(0,1000,5.2));
                add(new Valss(1001,1200,6.24));
                add(new Valss(1201,1400,7.8));
                add(new Valss(1401,1600,8.84));
                add(new Valss(1601,2000,10.4));
                add(new Valss(2001,3000,14.04));
                add(new Valss(3001,999999,17.16));
            }}));
            add(new ValssCO(171,185,new ArrayList<Valss>(){{
                add(new Valss(0,1000,5.80));
                add(new Valss(1001,1200,6.96));
                add(new Valss(1201,1400,8.70));
                add(new Valss(1401,1600,9.86));
                add(new Valss(1601,2000,11.60));
                add(new Valss(2001,3000,15.66));
                add(new Valss(3001,999999,19.14));
            }}));
            add(new ValssCO(186,200,new ArrayList<Valss>(){{
                add(new Valss(0,1000,6.50));
                add(new Valss(1001,1200,7.80));
                add(new Valss(1201,1400,9.75));
                add(new Valss(1401,1600,11.05));
                add(new Valss(1601,2000,13.00));
                add(new Valss(2001,3000,17.55));
                add(new Valss(3001,999999,21.45));
            }}));
            add(new ValssCO(201,215,new ArrayList<Valss>(){{
                add(new Valss(0,1000,7.5));
                add(new Valss(1001,1200,9));
                add(new Valss(1201,1400,11.25));
                add(new Valss(1401,1600,12.75));
                add(new Valss(1601,2000,15));
                add(new Valss(2001,3000,20.25));
                add(new Valss(3001,999999,24.75));
            }}));
            add(new ValssCO(216,999999,new ArrayList<Valss>(){{
                add(new Valss(0,1000,8.10));
                add(new Valss(1001,1200,9.72));
                add(new Valss(1201,1400,12.15));
                add(new Valss(1401,1600,13.77));
                add(new Valss(1601,2000,16.20));
                add(new Valss(2001,3000,21.87));
                add(new Valss(3001,999999,26.73));
            }}));
        }}));
        // The Euro 5 CO bands are narrower and differ from those of Euro 3 and 4.
        add(new Norme("Euro 5",new ArrayList<ValssCO>(){{
            // Inside every CO band the capacity bands are the same seven ranges, so only the CO
            // band decides which row of rates applies.
            add(new ValssCO(0,110,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.30));
                add(new Valss(1001,1200,0.36));
                add(new Valss(1201,1400,0.45));
                add(new Valss(1401,1600,0.51));
                add(new Valss(1601,2000,0.60));
                add(new Valss(2001,3000,0.81));
                add(new Valss(3001,999999,0.99));
            }}));
            add(new ValssCO(111,120,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.42));
                add(new Valss(1001,1200,0.504));
                add(new Valss(1201,1400,0.63));
                add(new Valss(1401,1600,0.714));
                add(new Valss(1601,2000,0.84));
                add(new Valss(2001,3000,1.134));
                add(new Valss(3001,999999,1.386));
            }}));
            add(new ValssCO(121,130,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.54));
                add(new Valss(1001,1200,0.648));
                add(new Valss(1201,1400,0.81));
                add(new Valss(1401,1600,0.918));
                add(new Valss(1601,2000,1.08));
                add(new Valss(2001,3000,1.458));
                add(new Valss(3001,999999,1.782));
            }}));
            add(new ValssCO(131,140,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.66));
                add(new Valss(1001,1200,0.792));
                add(new Valss(1201,1400,0.99));
                add(new Valss(1401,1600,1.122));
                add(new Valss(1601,2000,1.32));
                add(new Valss(2001,3000,1.782));
                add(new Valss(3001,999999,2.178));
            }}));
            add(new ValssCO(141,150,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.78));
                add(new Valss(1001,1200,0.936));
                add(new Valss(1201,1400,1.17));
                add(new Valss(1401,1600,1.326));
                add(new Valss(1601,2000,1.56));
                add(new Valss(2001,3000,2.106));
                add(new Valss(3001,999999,2.574));
            }}));
            add(new ValssCO(151,165,new ArrayList<Valss>(){{
                add(new Valss(0,1000,0.96));
                add(new Valss(1001,1200,1.152));
                add(new Valss(1201,1400,1.44));
                add(new Valss(1401,1600,1.632));
                add(new Valss(1601,2000,1.92));
                add(new Valss(2001,3000,2.592));
                add(new Valss(3001,999999,3.168));
            }}));
            add(new ValssCO(166,180,new ArrayList<Valss>(){{
                add(new Valss(0,1000,1.26));
                add(new Valss(1001,1200,1.512));
                add(new Valss(1201,1400,1.89));
                add(new Valss(1401,1600,2.142));
                add(new Valss(1601,2000,2.52));
                add(new Valss(2001,3000,3.402));
                add(new Valss(3001,999999,4.158));
            }}));
            add(new ValssCO(181,195,new ArrayList<Valss>(){{
                add(new Valss(0,1000,1.44));
                add(new Valss(1001,1200,1.728));
                add(new Valss(1201,1400,2.16));
                add(new Valss(1401,1600,2.448));
                add(new Valss(1601,2000,2.88));
                add(new Valss(2001,3000,3.888));
                add(new Valss(3001,999999,4.752));
            }}));
            add(new ValssCO(196,210,new ArrayList<Valss>(){{
                add(new Valss(0,1000,1.62));
                add(new Valss(1001,1200,1.944));
                add(new Valss(1201,1400,2.43));
                add(new Valss(1401,1600,2.754));
                add(new Valss(1601,2000,3.24));
                add(new Valss(2001,3000,4.374));
                add(new Valss(3001,999999,5.346));
            }}));
            // This open-ended band starts at 211, right after the one before it.
            add(new ValssCO(211,999999,new ArrayList<Valss>(){{
                add(new Valss(0,1000,2.04));
                add(new Valss(1001,1200,2.448));
                add(new Valss(1201,1400,3.06));
                add(new Valss(1401,1600,3.468));
                add(new Valss(1601,2000,4.08));
                add(new Valss(2001,3000,5.508));
                add(new Valss(3001,999999,6.732));
            }}));
        }}));
    }};

    /**
     * Returns the tax rounded to two decimals. normaDePoluare must not be null, because
     * equalsIgnoreCase is called on it directly. dataIinmatriculare is used only as an age-bracket
     * label that must match a reducereVechime key exactly.
     */
    public double calc(int cmc, int emisiiCO, String normaDePoluare, String dataIinmatriculare) {
        // By default the rate multiplies the CO value; the check below switches the flat-table
        // norms to multiply the capacity instead.
        int baseValue = emisiiCO;
        // These names are matched ignoring case, as the rate lookup does.
        if (normaDePoluare.equalsIgnoreCase("Euro 1") || normaDePoluare.equalsIgnoreCase("Euro 2") || normaDePoluare.equalsIgnoreCase("Non-Euro")) {
            // For these norms the capacity serves both as the multiplier and as the band key in
            // the lookup. For Euro 2 with capacity 1400 the rate is 2.4, so the amount is 1400 ×
            // 2.4 = 3360 before any reduction.
            baseValue = cmc;
        }
        // Both values are passed because the nested tables need CO and capacity. The flat tables
        // ignore the CO value. A result of 0 (unknown norm, or a value out of range) makes the
        // whole tax 0.
        double rata = getNormaDePoluare(normaDePoluare,emisiiCO,cmc);
        // A label that is not found gives 0, so the full amount is charged.
        int reducere = getReducere(dataIinmatriculare);

        // The reduction is applied as a percentage of the amount. Euro 2, capacity 1400, bracket
        // "> 1 an - 2 ani inclusiv" (21): 1400 × 2.4 × 79 / 100 = 2654.4. Because rata is a double
        // the product is computed in floating point, so the int factors cannot overflow.
        double tax = (baseValue * rata * (100 - reducere))/100;
        // Rounds half up to cents. Euro 5, CO 115, capacity 1300 gives rate 0.63; with a 3%
        // reduction, 115 × 0.63 × 97 / 100 = 70.2765, which scales to 7027.65, rounds to 7028 and
        // returns 70.28.
        return Math.round(tax*100)/100.0;
    }

    /**
     * Linear search returning the first entry whose key equals the argument. The comparison is
     * case-sensitive and includes spacing, unlike the norm lookup.
     */
    public int getReducere(String key) {
        Iterator<Val> it = reducereVechime.iterator();
        while (it.hasNext()) {
            Val temp = it.next();
            if (temp.getKey().equals(key)) return temp.getValue();
        }
        // Reached on no match. The result 0 is the same as for the "nou" bracket.
        return 0;
    }

    /**
     * Returns the rate for the given norm, CO value and capacity (cc), or 0.0 when the norm name,
     * the CO band or the capacity band is not found. The first match wins at every level. The
     * bands are ordered and do not overlap, so at most one band can match.
     */
    public double getNormaDePoluare(String normaDePoluare, int co, int cc) {
        Iterator<Norme> it = normePoluare.iterator();
        while (it.hasNext()) {
            Norme temp = it.next();
            // Case-insensitive, so "euro 4" and "EURO 4" find the same table.
            if (temp.getNorma().equalsIgnoreCase(normaDePoluare)) {
                // An empty rate list falls through the loop and ends at the final return of 0.
                if (temp.getVals().size() > 0) {
                    // The type of the first element decides how the whole list is read. Euro 1,
                    // Euro 2 and Non-Euro hold Valss; Euro 3 to 5 hold ValssCO.
                    if (temp.getVals().get(0) instanceof Valss) {
                        Iterator<Valss> itValss = temp.getVals().iterator();
                        while (itValss.hasNext()) {
                            Valss tempValss = itValss.next();
                            // Both bounds are inclusive. Capacity 1200 matches 0–1200 and 1201
                            // matches the next band, so integer inputs never fall between bands.
                            if (tempValss.getLeft() <= cc && cc <= tempValss.getRight()) {
                                return tempValss.getValue();
                            }
                        }
                    } else if (temp.getVals().get(0) instanceof ValssCO) {
                        Iterator<ValssCO> itValssCO = temp.getVals().iterator();
                        while (itValssCO.hasNext()) {
                            ValssCO tempValssCO = itValssCO.next();
                            // The CO value is checked first with inclusive bounds. For Euro 5 a CO
                            // of 120 matches 111–120, and 121 matches 121–130.
                            if (tempValssCO.getLeftCO() <= co && co <= tempValssCO.getRightCO()) {
                                Iterator<Valss> itValss = tempValssCO.getListV().iterator();
                                while (itValss.hasNext()) {
                                    Valss valss = itValss.next();
                                    // If the capacity fits no inner band, the loop carries on to
                                    // later CO bands. Those cannot match the same CO value, so the
                                    // method ends up returning 0.
                                    if (valss.getLeft() <= cc && cc <= valss.getRight()) {
                                        return valss.getValue();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Also reached when a norm matched but neither value fit a band, so callers cannot tell
        // "unknown norm" apart from "out of range".
        return 0.;
    }
}
