// Stand-in for ObjectBox (io.objectbox:objectbox-java; its native library is not served for Linux on Arm):
// collects the model and the entities' infos; with an Android context the store lives in
// <files dir>/objectbox/objectbox.
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    File directory;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder androidContext(Object context) {
        File filesDir = ((Context) context).getFilesDir();
        directory = new File(new File(filesDir, "objectbox"), "objectbox");
        return this;
    }

    public BoxStore build() {
        if (directory == null) {
            directory = new File("objectbox");
        }
        return new BoxStore(this);
    }
}
