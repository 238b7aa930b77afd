/*
 * Keeps one shared table of formula function names, both built-in and user-registered, stored
 * reversed so they can be matched from the end of a name. initPrintFormulaFunction rebuilds the
 * tables under the write lock, and charToIndex and getRevFun read them under the read lock. A
 * caller maps a character to a group index with charToIndex, then fetches that group's reversed
 * names with getRevFun. Lookups find nothing until an init has run.
 */
package kd.bos.print.business.formula;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import kd.bos.print.api.facade.param.IPrintUDFunction;
import kd.sdk.annotation.SdkInternal;

public class PrintFormulaManager {

    /**
     * Each entry is a lower-case name followed by one trailing digit; entries shorter than two
     * characters are dropped when the tables are built.
     */
    private String[] funDefs = {"min1", "len0", "rounddown0", "max1", "count1", "left0", "right0", "concat0", "rept0", "int0", "sum1", "trim0", "arcabsenum0", "avg1", "substring0",
            "string0", "if0", "sumif2", "countif2", "datedif0", "find0", "round0", "substitute0", "replace0", "date0", "now0",
            "judge_str_null0", "week0", "roundup0", "abs0", "day0", "month0", "year0", "lower0", "numberupper0", "upper0",
            "quarter0", "to_char0", "empty_to_number0", "getmllangval0"};
    /**
     * funTables[i] is one group of reversed entries and funKeyword[i] is that group's shared first
     * character, so both arrays share an index; both are empty until the first init.
     */
    private char[][][] funTables = new char[0][][];
    private char[] funKeyword = new char[0];
    private final Set<IPrintUDFunction> udFunctions = new HashSet<>(16);

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private static final PrintFormulaManager INSTANCE = new PrintFormulaManager();

    public static PrintFormulaManager getInstance() {
        return INSTANCE;
    }

    @SdkInternal
    public void initPrintFormulaFunction(List<IPrintUDFunction> addUdFunctions) {
        try {
            lock.writeLock().lock();
            if (addUdFunctions != null && addUdFunctions.size() > 0) {
                this.registerUdFunction(addUdFunctions);
            }
            // Example: "sumif2" becomes "fimus2" and falls in the 'f' group together with
            // "countif2" → "fitnuoc2" and "if0" → "fi0".
            Map<Character, List<String>> grouped = Stream.of(funDefs).filter(m ->
                    m.length() >= 2 ).map(m -> {
                        StringBuilder fun = new StringBuilder(m.substring(0, m.length() - 1)).reverse();
                fun.append(m.substring(m.length() - 1));
                // reversed name followed by the trailing type digit
                return fun.toString();
                    }).collect(Collectors.groupingBy(m -> m.charAt(0), Collectors.toList()));

            // Longest first within a group, so the 'f' group is ordered fitnuoc2, fimus2, fi0.
            grouped.forEach((c, funList) ->
                    funList.sort((c1, c2) ->
                            c2.length() - c1.length()
                    )
            );
            // Group order follows the map's iteration order, so an index is not tied to any letter
            // and may shift after a rebuild that adds groups.
            Iterator<List<String>> iterator = grouped.values().iterator();
            char[][][] newFunTables = new char[grouped.size()][][];
            for (int i = 0; iterator.hasNext() && i < grouped.size(); i++) {
                List<String> funList = iterator.next();
                newFunTables[i] = new char[funList.size()][];
                for (int j = 0; j < funList.size(); j++) {
                    String funDef = funList.get(j);
                    newFunTables[i][j] = funDef.toCharArray();
                }
            }
            char[] newFunKeyWord = new char[newFunTables.length];
            for (int i = 0; i < newFunTables.length; i++) {
                // groupingBy creates only non-empty groups and every entry has at least two
                // characters, so [i][0][0] always exists.
                newFunKeyWord[i] = newFunTables[i][0][0];
            }
            this.funTables = newFunTables;
            this.funKeyword = newFunKeyWord;
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void registerUdFunction(List<IPrintUDFunction> addUdFunctions) {
        // Functions accumulate across calls; null entries, or entries without a name or type, stay
        // in the set but yield no definition.
        this.udFunctions.addAll(addUdFunctions);
        Set<String> udFunDef = this.udFunctions.stream()
                .filter(f -> f != null && f.getName() != null && f.getFunctionType() != null)
                .map(m -> {
                    return m.getName().toLowerCase() + m.getFunctionType().getValue();
                }).collect(Collectors.toSet());
        udFunDef.addAll(Arrays.asList(funDefs));

        // funDefs becomes the union of the user and existing definitions, with duplicates
        // collapsed and the earlier order lost.
        this.funDefs = udFunDef.toArray(new String[0]);
    }

    public char[][] getRevFun(int index) {
        try {
            lock.readLock().lock();
            // An index outside the table, such as -1 from charToIndex, returns null.
            if (index >= 0 && index < this.funTables.length) {
                return this.funTables[index];
            }
        } finally {
            lock.readLock().unlock();
        }
        return null;
    }

    public Set<IPrintUDFunction> getUdFunctions(){
        try {
            lock.readLock().lock();
            // Returns a copy, so callers can neither change the registered set nor iterate it
            // while an init is writing to it.
            return new HashSet<>(this.udFunctions);
        } finally {
            lock.readLock().unlock();
        }
    }


    /**
     * Scans funKeyword linearly and returns -1 for a character that starts no group, which
     * includes every character before the first init.
     */
    public int charToIndex(char c) {
        try {
            lock.readLock().lock();
            for (int i = 0; i < this.funKeyword.length; i++) {
                if (funKeyword[i] == c) {
                    return i;
                }
            }
            return -1;
        } finally {
            lock.readLock().unlock();
        }
    }
}
