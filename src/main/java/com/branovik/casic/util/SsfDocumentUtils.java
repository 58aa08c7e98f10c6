/*
 * Apache POI helper that walks one column downward from a given row and merges each run of
 * consecutive equal text cells into a single vertical merged region. Single non-repeating cells
 * are left alone.
 */
package com.branovik.casic.util;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;

/**
 * 文档解析工具类
 */
public class SsfDocumentUtils {

   


    /**
     * 含有重复值的行合并单元格
     * @param sheet
     * @param fromRowIndex 从哪行开始遍历
     * @param colIndex 需要合并的列
     * */
    public static void mergeColRepeatCells(Sheet sheet, int fromRowIndex, int colIndex){
        // A negative index or null sheet fails fast, before any row is read.
        if(fromRowIndex<0 || colIndex<0 || null==sheet){
            throw new IllegalArgumentException();
        }
        int lastRowNum = sheet.getLastRowNum();
        // With fewer than two rows to compare, there is nothing to merge.
        if(fromRowIndex>= lastRowNum){
            return;
        }
        int startItemIndex=fromRowIndex;
        Row baseRowItem = sheet.getRow(startItemIndex);
        int overlayNum = 0;
        // Every row from fromRowIndex through the last row must exist and hold a text cell in
        // colIndex; a missing row or cell throws NullPointerException.
        String baseVal = baseRowItem.getCell(colIndex).getStringCellValue();
        // For example, values A,A,A,B,B,C from row 1 merge rows 1–3 and 4–5, and C stays unmerged.
        while (startItemIndex<lastRowNum){
            Row nextRowItem = sheet.getRow(startItemIndex + 1);
            Cell nextCell = nextRowItem.getCell(colIndex);
            String nextVal = nextCell.getStringCellValue();
            if(nextVal.equals(baseVal)){
                overlayNum++;
            }else{
                if(overlayNum>0){
                    // The range is inclusive, from the run's first row down to that row plus
                    // overlayNum.
                    sheet.addMergedRegion(new CellRangeAddress(baseRowItem.getRowNum(),baseRowItem.getRowNum()+overlayNum,colIndex,colIndex));
                }
                //因为没有重复值，所以以下赋值处理放这里
                baseRowItem=nextRowItem;
                baseVal=nextVal;
                overlayNum=0;
            }
            startItemIndex++;
        }
        // The last run has no differing row after it, so it is closed here.
        if(overlayNum>0){
            sheet.addMergedRegion(new CellRangeAddress(baseRowItem.getRowNum(),baseRowItem.getRowNum()+overlayNum,colIndex,colIndex));
        }
    }
}
