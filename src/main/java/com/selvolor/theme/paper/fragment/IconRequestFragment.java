/*
 * Lists every app returned by AppLoader as a checkable request card, and starts
 * SendIconRequestTask when the send menu item is tapped. onActivityCreated builds one
 * IconRequestCard and one matching CardItem for each app, uses the loop index as the card id, and
 * gives the cards to a card list wrapped in a fade-in animation. Meanwhile the activity's shared
 * spinner shows progress. The fragment is retained across configuration changes and holds its
 * activity as TextDumpable between onAttach and onDetach. Static helpers delete a file tree and
 * zip a folder, and the request directory paths are built from string resources under external
 * storage.
 */
package com.selvolor.theme.paper.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.selvolor.theme.paper.R;
import com.selvolor.theme.paper.ThemeApp;
import com.selvolor.theme.paper.launcher.AppLoader;
import com.selvolor.theme.paper.launcher.CardItem;

import it.gmariotti.cardslib.library.view.CardListView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipOutputStream;

public final class IconRequestFragment extends Fragment {
    /**
     * These static paths are built once, when the class loads, from ThemeApp's context, so
     * ThemeApp.getContext() must already return a context the first time this class is touched.
     */
    private static final String externalStorageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    public static final String iconRequestDirPath = externalStorageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder);
    /**
     * The same path as iconRequestDirPath, with a files folder appended.
     */
    static final String filesDirPath = externalStorageRoot + "/" + ThemeApp.getContext().getResources().getString(R.string.main_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.theme_external_storage_folder) + "/" + ThemeApp.getContext().getResources().getString(R.string.iconrequest_external_storage_folder) + "/files";
    public ActionMode actionMode;
    TextDumpable callbacks;
    /**
     * A raw list of CardItem copies, one per listed app, in the same order as the cards.
     */
    ArrayList items = new ArrayList<>();
    private ArrayList iconEntries = new ArrayList<>();
    public ProgressBar progressBar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // A retained instance keeps fields such as items across configuration changes, which is
        // why onActivityCreated clears items before it refills them.
        setRetainInstance(true);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_icon_request_list, container, false);
        if (view != null) {
            // The spinner belongs to the hosting activity's layout, not to this fragment's view.
            // It is shown here and hidden at the end of onActivityCreated.
            progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
            progressBar.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // iconEntries is replaced on each pass and items refilled, so an item's index is its card's id.
        iconEntries = AppLoader.getApps();
        items.clear();
        ArrayList cards = new ArrayList<>();

        for (int i = 0; i < iconEntries.size(); i++) {
            IconRequestCard card = new IconRequestCard(this, getActivity());

            card.appName = ((CardItem) iconEntries.get(i)).appName;
            card.packageName = ((CardItem) iconEntries.get(i)).packageName;
            card.activityName = ((CardItem) iconEntries.get(i)).activityName;
            CardItem item = new CardItem(((CardItem) iconEntries.get(i)).appName, ((CardItem) iconEntries.get(i)).packageName, ((CardItem) iconEntries.get(i)).activityName, ((CardItem) iconEntries.get(i)).icon, true);
            items.add(item);

            card.setId(String.valueOf(i));

            // This second run happens after appName, packageName and activityName are set. The
            // constructor already ran it with those fields still null.
            card.setupCard();

            cards.add(card);
        }

        it.gmariotti.cardslib.library.internal.CardArrayAdapter mCardArrayAdapter = new it.gmariotti.cardslib.library.internal.CardArrayAdapter(getActivity(), cards);
        mCardArrayAdapter.refresh();
        CardListView listView = (CardListView) getActivity().findViewById(R.id.icon_request_card_listview);

        // The fade-in wrapper is bound to the list view first. The list then receives both the
        // wrapper and the plain card adapter.
        com.nhaarman.listviewanimations.appearance.AnimationAdapter adapterAnimation = new com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter(mCardArrayAdapter);

        adapterAnimation.setAbsListView(listView);
        listView.setExternalAdapter(adapterAnimation, mCardArrayAdapter);

        // This relies on onCreateView having inflated a non-null view, because only then is
        // progressBar assigned.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the hosting activity does not implement TextDumpable, this cast throws
        // ClassCastException.
        callbacks = (TextDumpable) activity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Ends any open action mode and drops the activity reference taken in onAttach(Activity).
        if (actionMode != null) {
            actionMode.finish();
        }
        callbacks = null;
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        getActivity().getMenuInflater().inflate(R.menu.icon_request, menu);
        menu.findItem(R.id.menu_send).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_send:
                // Each tap starts a new task, which is given this fragment, and the event counts
                // as handled.
                new SendIconRequestTask(this).execute();
                break;

            default:
                // Any other item goes to the default handling, and its result is returned.
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Deletes the contents depth first, because File.delete removes only an empty directory, and
     * then deletes the given path itself. The return value reflects only that last delete, so a
     * child that could not be removed makes it false. A path that does not exist skips the loop
     * and returns false.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory.exists()) {
            File[] files = fileOrDirectory.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteRecursive(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return fileOrDirectory.delete();
    }

    /**
     * Writes the whole tree under srcFolder into destZipFile. Entry names start with the source
     * folder's own name: for example, folder files holding a.png becomes the entry files/a.png.
     * Returns true only when addToZip and close finish without an IOException. A source that is
     * not both readable and writable returns false without creating the zip.
     */
    public static boolean zipFolder(String srcFolder, String destZipFile) {
        boolean built = false;
        ZipOutputStream zip = null;
        File sourchFile = new File(srcFolder);
        if (sourchFile.canRead() && sourchFile.canWrite()) {

            try {
                // A 2048-byte buffer sits between the zip stream and the file.
                zip = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(destZipFile), 2048));
                addToZip(srcFolder, zip, "");
                zip.close();
                built = true;

            } catch (FileNotFoundException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            } catch (IOException e) {
                com.crashlytics.android.Crashlytics.logException(e);
            } finally {
                // After a failure the stream is still open; closing it again after success does nothing.
                try {
                    if (zip != null) zip.close();
                } catch (IOException e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                }
            }
        }
        return built;
    }

    /**
     * The recursive step. A file becomes one entry named base plus its name, copied in 1024-byte
     * reads. A directory recurses into each child, appending its own name and a slash to base. An
     * empty directory adds no entry, and a path that does not exist is skipped.
     */
    private static void addToZip(String path, ZipOutputStream zip, String base) throws IOException {

        File zipFile = new File(path);
        if (zipFile.exists()) {
            byte data[] = new byte[1024];
            int readBytes;
            String files[] = zipFile.list();
            if (zipFile.isFile()) {
                FileInputStream fi = new FileInputStream(zipFile.getAbsolutePath());
                try {
                    zip.putNextEntry(new ZipEntry(base
                            + zipFile.getName()));
                    // read returns -1 at the end of the stream, which ends the copy.
                    while ((readBytes = fi.read(data)) > 0) {
                        zip.write(data, 0, readBytes);
                    }
                    zip.closeEntry();
                    fi.close();
                } catch (ZipException e) {
                    com.crashlytics.android.Crashlytics.logException(e);
                } finally {
                    if (zip != null) {
                        zip.closeEntry();
                    }
                    fi.close();
                }
            } else {
                if (files.length > 0) {
                    for (String file : files) {
                        addToZip(path + "/" + file, zip, base
                                + zipFile.getName() + "/");
                    }
                }
            }
        }
    }


}
