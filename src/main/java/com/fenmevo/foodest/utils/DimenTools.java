/*
 * Desktop-run generator that reads the app's base dimens.xml and writes scaled copies into the
 * values-w240dp, w320dp, w360dp, w420dp and w560dp folders. genDimens walks the file line by line
 * and rewrites each dimen value as value times target width divided by the 360dp baseline. Any
 * other line is copied unchanged, and writeFile then saves each result. The paths are relative to
 * the working directory, so main must run from the directory that holds the app module.
 */
package com.fenmevo.foodest.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * <p>
 * 生成适配dimens文件
 * </p>
 */

public class DimenTools {

    /**
     * Baseline width in dp that the values in the base dimens.xml are written for.
     */
    private static final float DEFAULT_WIDTH = 360.0F; // 默认屏幕

    public static void genDimens() {
        File f = new File("./app/src/main/res/values/dimens.xml");
        BufferedReader reader = null;
        StringBuilder w240 = new StringBuilder();
        StringBuilder w320 = new StringBuilder();
        StringBuilder w360 = new StringBuilder();
        StringBuilder w420 = new StringBuilder();
        StringBuilder w560 = new StringBuilder();
        try {
            reader = new BufferedReader(new FileReader(f));
            int line = 1;
            String tempString = null;
            // 一次读入一行，直到读入null为文件结束
            while ((tempString = reader.readLine()) != null) {
                // Parsing expects each dimen element to sit on one line with a unit of exactly two
                // letters, such as dp or sp. The two-character offsets below cut that unit off the
                // number and keep it in the tail.
                if (tempString.contains("</dimen>")) {
                    String begin = tempString.substring(0,
                            tempString.indexOf(">") + 1);
                    String end = tempString.substring(tempString
                            .lastIndexOf("<") - 2);
                    // For <dimen name="a">16dp</dimen>, begin is <dimen name="a">, end is
                    // dp</dimen> and number is 16.
                    float number = Float.valueOf(tempString.substring(
                            tempString.indexOf(">") + 1,
                            tempString.indexOf("</dimen>") - 2));
                    // Scaled values are truncated to two decimals, not rounded. For example, 16 at
                    // 240dp is 10.666…, which times 100 gives 1066, so 10.66 is written. Values
                    // are printed as floats, so a whole number such as 16 is written as 16.0.
                    w240.append(begin)
                            .append(((int) ((number * 240)/DEFAULT_WIDTH * 100)) / 100f).append(end).append("\n");
                    w320.append(begin)
                            .append(((int) ((number * 320)/DEFAULT_WIDTH * 100)) / 100f).append(end)
                            .append("\n");
                    w360.append(begin)
                            .append(((int) ((number * 360)/DEFAULT_WIDTH * 100)) / 100f).append(end)
                            .append("\n");
                    w420.append(begin)
                            .append(((int) ((number * 420)/DEFAULT_WIDTH * 100)) / 100f).append(end)
                            .append("\n");
                    w560.append(begin)
                            .append(((int) ((number * 560)/DEFAULT_WIDTH * 100)) / 100f).append(end)
                            .append("\n");
                } else {
                    // Lines without a closing dimen tag, such as the XML header and the resources
                    // tags, are copied as they are, so each output keeps the same structure as the
                    // input.
                    w240.append(tempString).append("\n");
                    w320.append(tempString).append("\n");
                    w360.append(tempString).append("\n");
                    w420.append(tempString).append("\n");
                    w560.append(tempString).append("\n");
                }
                line++;
            }
            reader.close();
            String file240 = "./app/src/main/res/values-w240dp/dimens.xml";
            String file320 = "./app/src/main/res/values-w320dp/dimens.xml";
            String file360 = "./app/src/main/res/values-w360dp/dimens.xml";
            String file420 = "./app/src/main/res/values-w420dp/dimens.xml";
            String file560 = "./app/src/main/res/values-w560dp/dimens.xml";
            // Each output is written only after the whole input has been read. An IOException
            // anywhere skips the remaining writes and is only printed.
            writeFile(file240, w240.toString());
            writeFile(file320, w320.toString());
            writeFile(file360, w360.toString());
            writeFile(file420, w420.toString());
            writeFile(file560, w560.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates any missing parent folders and the file, then overwrites the file with the content.
     * println adds one extra line break at the end. Errors are printed, not thrown.
     */
    public static void writeFile(String path, String content) {
        File file = new File(path);
        String parentPath = file.getParent();
        File pfile = new File(parentPath);
        if(!pfile.exists()){
            pfile.mkdirs();
        }
        PrintWriter out = null;
        try {
            if(!file.exists()){
                file.createNewFile();
            }
            out = new PrintWriter(new BufferedWriter(new FileWriter(path)));
            out.println(content);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    public static void main(String[] args) {
        genDimens();
    }

}
