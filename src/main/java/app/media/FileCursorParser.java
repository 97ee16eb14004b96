/*
 * Finds document files in the device's MediaStore whose path ends with a chosen extension and
 * whose display name contains a keyword, and turns each matching row into a FileItem. searchFiles
 * builds a parameterized selection on the executor, queries the external files table newest first,
 * and hands the cursor to parseCursor, which delegates to readFiles. readFiles reads every
 * remaining row, formats the date and size, and closes the cursor before the list reaches the
 * callback.
 */
package app.media;

import task.BackgroundTask;
import task.TaskExecutor;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.format.Formatter;

import androidx.core.util.Consumer;

import java.io.File;
import java.util.ArrayList;

import net.evmedor.androidbaseconfig.BaseApplication;

import app.ui2.DateUtils;
import app.ui2.Logger;

public class FileCursorParser {

    /**
     * Row holder filled by readFiles; dateAdded and formattedSize are display strings, and marked
     * is always false when created.
     */
    public static class FileItem {
        public long fileId;
        public String path;
        public String displayName;
        public String dateAdded;
        public String formattedSize;
        public boolean marked;

        public FileItem(long id1, String path, String displayName,
                        String lastModified, String formatterSize, boolean isMark) {
            this.fileId = id1;
            this.path = path;
            this.displayName = displayName;
            this.dateAdded = lastModified;
            this.formattedSize = formatterSize;
            this.marked = isMark;
        }
    }

    public static ArrayList<FileItem> parseCursor( Cursor cursor ) {
        return readFiles( cursor );
    }

    /**
     * Consumes the cursor from its current position to the end and closes it, so the caller must
     * not read it afterwards. getColumnIndexOrThrow throws IllegalArgumentException if any of the
     * five columns is missing from the cursor's projection.
     */
    public static ArrayList<FileItem> readFiles(Cursor cursor) {
        ArrayList<FileItem> list = new ArrayList<>();
        Logger.debug( "FileConvertViewModel 解析: " );
        while (cursor.moveToNext()) {
            String path = cursor.getString( cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA) );
            String name = cursor.getString( cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME) );
            long fileId = cursor.getLong( cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID) );
            // DATE_ADDED is in seconds since the epoch, which is why it is multiplied by 1000
            // below; for example, 1700000000 becomes 1700000000000 ms.
            long creatTime = cursor.getLong( cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED) );
            long size = cursor.getLong( cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE) );
            //拿出文件
            File file = new File( path );
            // A size of zero falls back to the on-disk length; File.length() also returns 0 when
            // the path does not exist, so such rows still show a zero size.
            if ( size == 0 ) {
                size = file.length();
            }
            Logger.debug( "FileConvertViewModel 哈哈哈文件名：" + file.getName() );
            // Holds the formatted date string, passed as the constructor's lastModified argument
            // and stored in dateAdded, while name becomes the item's displayName.
            String displayName = DateUtils.formatMillisDefault( creatTime * 1000L );
            // formatFileSize picks the unit for the byte count, and upper-casing turns, for
            // example, "1.5 kB" into "1.5 KB".
            String formattedSize = Formatter.formatFileSize( BaseApplication.instance, size ).toUpperCase();
            // Items start unmarked.
            list.add( new FileItem( fileId, path, name, displayName, formattedSize, false ) );
        }
        cursor.close();
        return list;
    }

    public static void searchFiles(Context context, String keyWord, String classify, Consumer<ArrayList<FileItem>> callback ) {
        // The query and parsing run on the executor rather than the calling thread, and the
        // callback gets the matching items there.
        TaskExecutor.getInstance().execute( new BackgroundTask() {
            @Override
            public void run() {
                StringBuilder where = new StringBuilder();
                String[] selectionArgs;
                // 根据分类构建查询条件
                String searchPattern = "%" + keyWord + "%";
                // 构建查询条件（参数化查询）
                switch( classify ) {
                    // Arguments come in pairs: an extension pattern matched against DATA, then the
                    // keyword pattern matched against DISPLAY_NAME. Their order must match the
                    // placeholder order built in the loop below.
                    case "pdf":
                        selectionArgs = new String[]{
                                "%.pdf",
                                searchPattern
                        };
                        break;
                    case "txt":
                        selectionArgs = new String[]{
                                "%.txt",
                                searchPattern
                        };
                        break;
                    case "word":
                        selectionArgs = new String[]{
                                "%.doc", searchPattern,
                                "%.docx", searchPattern,
                        };
                        break;
                    case "excel":
                        selectionArgs = new String[]{
                                "%.xlsx", searchPattern,
                                "%.xls", searchPattern
                        };
                        break;
                    case "ppt":
                        selectionArgs = new String[]{
                                "%.ppt", searchPattern,
                                "%.pptx", searchPattern
                        };
                        break;
                    // Any unrecognised classify searches all eight extensions.
                    default:
                        selectionArgs = new String[]{
                                "%.pdf", searchPattern,
                                "%.txt", searchPattern,
                                "%.doc", searchPattern,
                                "%.docx", searchPattern,
                                "%.xlsx", searchPattern,
                                "%.xls", searchPattern,
                                "%.ppt", searchPattern,
                                "%.pptx", searchPattern
                        };
                        break;
                }
                // Each pair of arguments adds one bracketed group with two placeholders. For
                // "word" there are 4 arguments, so i takes 0 and 2, and only the first group is
                // followed by OR, giving two groups joined by a single OR.
                for (int i = 0; i < selectionArgs.length - 1; i += 2) {
                    where.append( "(" );
                    where.append(MediaStore.Files.FileColumns.DATA + " LIKE ? " );
                    where.append( " AND " );
                    where.append(MediaStore.Files.FileColumns.DISPLAY_NAME + " LIKE ? ");
                    where.append( ")" );
                    if ( i < selectionArgs.length - 2 ) {
                        where.append( " OR " );
                    }
                }
                String selection = where.toString();
                // These are exactly the columns readFiles looks up, so removing one makes parsing
                // throw.
                String[] projection = {//要返回的列
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.DATA,
                        MediaStore.Files.FileColumns.DISPLAY_NAME,
                        MediaStore.Files.FileColumns.DATE_ADDED,
                        MediaStore.Files.FileColumns.SIZE,
                };
                // 执行查询
                ContentResolver resolver = context.getContentResolver();
                // Newest files come first; a null cursor is skipped and the callback is not called.
                Cursor cursor = resolver.query(MediaStore.Files.getContentUri( "external" ),
                        projection, selection, selectionArgs, MediaStore.Files.FileColumns.DATE_ADDED + " desc ");
                //解析数据
                if ( cursor != null ) {
                    // parseCursor closes the cursor, and the list is delivered on the executor's
                    // thread.
                    callback.accept( parseCursor( cursor ) );
                }
            }
        } );
    }
}
