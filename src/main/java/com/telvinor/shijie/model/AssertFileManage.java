package com.telvinor.shijie.model;

import android.content.Context;

import com.telvinor.shijie.MainActivity;
import com.telvinor.shijie.R;

import java.util.ArrayList;
import java.util.Scanner;

/**
 * Reads the articles in res/raw/q200: blocks parted by a blank line, each a title line followed
 * by its body.
 */
public class AssertFileManage {

    /**
     * Adds the titles to MainActivity.titleList and returns the bodies in the same order, from the
     * article at index from on.
     */
    public static ArrayList<String> getLocalStrings(Context context, int from) {
        String text;
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(R.raw.q200), "UTF-8")) {
            text = scanner.useDelimiter("\\A").next();
        }
        String[] articles = text.trim().split("\\r?\\n\\s*\\n");
        ArrayList<String> list = new ArrayList<String>();
        for (int i = from; i < articles.length; i++) {
            String[] titleAndBody = articles[i].split("\\r?\\n", 2);
            MainActivity.titleList.add(titleAndBody[0].trim());
            list.add(titleAndBody[1].trim());
        }
        return list;
    }
}
