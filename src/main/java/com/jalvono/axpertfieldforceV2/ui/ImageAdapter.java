/*
 * Shows a list of attachments in a RecyclerView, where each row gets the file name, its type, a
 * delete button and a thumbnail chosen by the extension in the file's name. Image files are
 * decoded from their stored path and can be tapped to open in a full-screen dialog. Other known
 * types get a fixed icon resource. The adapter works directly on the list it is given, so removeAt
 * and restoreItem change the caller's list before they notify the view. getStringFile stands apart
 * from the rows: it reads a file and returns its contents as Base64 text.
 */
package com.jalvono.axpertfieldforceV2.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvono.axpertfieldforceV2.R;
import com.jalvono.axpertfieldforceV2.model.Attachviewmodel;
import com.jalvono.axpertfieldforceV2.utils.AxmIo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.FileViewHolder> {

    /**
     * The caller's list is held, not copied, so removals and inserts here are visible to whoever
     * passed it in.
     */
    private final ArrayList<Attachviewmodel> paths;
    AxmIo AXMInOut;
    private final Context context;
    /**
     * One column's width in pixels, found by dividing the screen width by the column count. For
     * example, a 1080-pixel screen with 3 columns gives 360.
     */
    private int imageSize;

    public ImageAdapter(Context context, ArrayList<Attachviewmodel> paths) {
        this.context = context;
        this.paths = paths;
        setColumnNumber(context, 3);
    }

    /**
     * Reads the default display's width and splits it evenly. Integer division drops the
     * remainder, so 1000 pixels over 3 columns gives 333.
     */
    private void setColumnNumber(Context context, int columnNum) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;

        imageSize = widthPixels / columnNum;
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.attach_item_layout, parent, false);

        return new FileViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(FileViewHolder holder, final int position) {
        Attachviewmodel attachviewmodel = paths.get(position);

        // The name that picks the icon comes from getFilepathvalue, while images are decoded from
        // getPath. These are two separate fields of the model.
        String path = paths.get(position).getFilepathvalue();
        System.out.println("pathinlibraey" + path);
        // Keeps only the text after the last slash, then strips whitespace, hyphens and colons, so
        // "/a/My File-1.jpg" becomes "MyFile1.jpg". With no slash, lastIndexOf gives -1 and the
        // whole string is kept. A null path makes substring throw.
        String pathfilename = path.substring(path.lastIndexOf("/") + 1).replaceAll("\\s", "").replaceAll("-", "").replaceAll(":", "");
        System.out.println("pathinlibraeyfilename" + pathfilename + position);
        holder.filelistTextView.setText(paths.get(position).getFilename());
        holder.filetypeTextview.setText(paths.get(position).getType());
        System.out.println("pathinlibraeyfilenametype" + pathfilename + position + paths.get(position).getType() + "" + paths.get(position).getPath());
        // The cleaned name only chooses the thumbnail. The text views show the model's own name
        // and type.
        attachimageview(pathfilename, holder.attachviewimage, position);
        holder.deleteattachfile.setImageResource(R.drawable.ic_delete_black);

        // Both branches set 15 sp, so the isTablet resource does not change the text size here.
        boolean tabletSize = context.getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
            holder.filelistTextView.setTextSize(15);
            holder.filetypeTextview.setTextSize(15);
        } else {
            holder.filelistTextView.setTextSize(15);
            holder.filetypeTextview.setTextSize(15);
        }

        holder.deleteattachfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               removeAt(position);
            }
        });
    }

    private void attachimageview(String pathfilename, final ImageView attachviewimage, final int position) {
        // Holders are reused, and only the image branch sets a new listener. Clearing it first
        // stops a reused row from opening the previous row's photo.
        attachviewimage.setOnClickListener(null);

        // Each test uses contains rather than an ending check, and the first match wins. For
        // example, "report.docx" already matches ".doc", and ".mpeg" also contains ".mpe". A name
        // that matches none of the branches leaves the ImageView's drawable unchanged.
        if (pathfilename.contains(".jpg") || pathfilename.toString().contains(".jpeg") || pathfilename.toString().contains(".png")) {
            // decodeFile returns null when the file can't be decoded, and a BitmapDrawable
            // wrapping null draws nothing.
            Bitmap bitmap = BitmapFactory.decodeFile(paths.get(position).getPath());
            Drawable d = new BitmapDrawable(context.getResources(), bitmap);
            attachviewimage.setImageDrawable(d);
            attachviewimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The screen size is read at tap time, so the dialog image matches the
                    // orientation at that moment.
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    Display display = wm.getDefaultDisplay();
                    int width = display.getWidth();
                    int height = display.getHeight();
                    loadPhoto(attachviewimage, width, height);
                }
            });
        } else if (pathfilename.toString().contains(".wav") || pathfilename.toString().contains(".mp3") || pathfilename.toString().contains(".ogg")) {
            // The icon resource is decoded again on every bind of a matching row.
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_mp3_file);
            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);

        } else if (pathfilename.toString().contains(".3gp") || pathfilename.toString().contains(".mpg") || pathfilename.toString().contains(".mpeg") || pathfilename.toString().contains(".mpe") || pathfilename.toString().contains(".mp4") || pathfilename.toString().contains(".avi")) {
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_mp4_file);
            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);

        } else if (pathfilename.toString().contains(".doc") || pathfilename.toString().contains(".docx")) {
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_doc_file);
            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);

        } else if (pathfilename.toString().contains(".xls") || pathfilename.toString().contains(".xlsx")) {

            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_xls_file);
            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);


        } else if (pathfilename.toString().contains(".txt")) {
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_txt_file);

            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);


        } else if (pathfilename.toString().contains(".ppt") || pathfilename.toString().contains(".pptx")) {
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_ppt_file);

            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);

        } else if (pathfilename.toString().contains(".pdf")) {
            Bitmap androidImage = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.icon_pdf_file);

            Drawable d = new BitmapDrawable(context.getResources(), androidImage);
            attachviewimage.setImageDrawable(d);

        }

    }

    /**
     * Opens a dialog with no title and a transparent background that shows the thumbnail's current
     * drawable at the given width and height. The drawable is reused from the thumbnail, not
     * reloaded from disk, and the close image dismisses the dialog.
     */
    private void loadPhoto(ImageView attachviewimage, int width, int height) {
        final Dialog dialog = new Dialog(context);
        // requestWindowFeature must run before setContentView, which is called further down.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.activity_image_expansion,
                (ViewGroup) dialog.findViewById(R.id.layout_root_attach));

        ImageView image = (ImageView) layout.findViewById(R.id.attachviewexpansionimage);
        ImageView imgVw__enterattach_close = (ImageView) layout.findViewById(R.id.imgVwexpansion__enterattach_close);
        image.setImageDrawable(attachviewimage.getDrawable());
        // Changing the params in place takes effect only after requestLayout. Here the image is
        // stretched to the full screen width and height.
        image.getLayoutParams().height = height;
        image.getLayoutParams().width = width;
        image.requestLayout();
        dialog.setContentView(layout);
        dialog.show();
        imgVw__enterattach_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {

        TextView s_noTextView, filelistTextView, filetypeTextview;
        ImageView attachviewimage, deleteattachfile;

        public FileViewHolder(View itemView) {
            super(itemView);
            s_noTextView = (TextView) itemView.findViewById(R.id.s_noTextView);
            filelistTextView = (TextView) itemView.findViewById(R.id.filelistTextView);
            filetypeTextview = (TextView) itemView.findViewById(R.id.filetexttype);
            deleteattachfile = (ImageView) itemView.findViewById(R.id.deleteattachfile);
            attachviewimage = (ImageView) itemView.findViewById(R.id.attachviewimage);
        }
    }

    /**
     * Removes the item from the shared list, then notifies. The range change from the removed
     * position onward rebinds the rows that moved up, so their delete listeners capture their new
     * positions. A position outside the list makes ArrayList throw IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        paths.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, paths.size());

    }

    /**
     * The position must be from 0 to the current size inclusive, or ArrayList.add throws.
     */
    public void restoreItem(Attachviewmodel item, int position) {
        paths.add(position, item);
        // notify item added by position
        notifyItemInserted(position);
    }


    /**
     * Streams the file in 10240-byte chunks through a Base64OutputStream into memory and returns
     * the text. Base64.DEFAULT wraps the output with line breaks. If the file is missing or can't
     * be read, the error is printed and an empty string is returned, the same result as for an
     * empty file.
     */
    public String getStringFile(File f) {
        String encodedFile = "", lastVal = null;
        try (FileInputStream fileInputStreamReader = new FileInputStream(f.getAbsolutePath())) {
            byte[] buffer = new byte[10240];
            int bytesRead;
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Base64OutputStream output64 = new Base64OutputStream(output, Base64.DEFAULT);

            while ((bytesRead = fileInputStreamReader.read(buffer)) != -1) {
                output64.write(buffer, 0, bytesRead);
            }
            // Closing the Base64 stream writes the last partial group and its padding, so it must
            // happen before output is read. For example, 10 bytes give 4 groups: 16 characters
            // ending in "==".
            output64.close();
            encodedFile = output.toString();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        lastVal = encodedFile;
        return lastVal;
    }
}
