/*
 * Stores and queries the current user's resources (images, videos, audio and other files) in the
 * per-user database. It also keeps the storage quota in step with local adds and deletes through
 * CollectQuotaManager. Server batches arrive through saveResources and prepareServerResources,
 * which split each batch into rows to delete and rows to write. Local changes go through
 * addResource and the soft-delete methods. DAO calls run on the io scheduler, and results return
 * on the main thread through Consumers. Queries are scoped by the userId read in initialize.
 */
package app.repository;

import app.dao.ResourceDao;

import task.BackgroundTask;
import task.TaskExecutor;

import android.graphics.Bitmap;

import account.CollectQuotaManager;
import account.UserManager;

import com.dorrivo.notes.common.bus.SaveThumbFinish;
import com.dorrivo.notes.db.MyDatabaseByUser;
import com.dorrivo.notes.db.entity.ResourceEntity;
import com.dorrivo.notes.db.entity.ResourceServerEntity;
import com.dorrivo.notes.db.entity.ResourceUploadEntity;
import com.dorrivo.notes.db.entity.ResourceUploadThumbEntity;

import app.media.MediaFileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.evmedor.androidbaseconfig.BaseApplication;
import net.evmedor.retrofit.bean.res.Resource;

import app.ui2.BitmapUtils;
import app.ui2.CollectionUtils;
import app.ui2.EventBusUtils;
import app.ui2.FileHelper;
import app.ui2.Logger;

import app.core.AppState;
import app.core.VipTipHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ResourceRepository {

    /**
     * These values are compared against loadByType's type argument; TYPE_IMAGE also tags the
     * thumbnail event posted by addResource.
     */
    public static final String TYPE_IMAGE = "image";

    public static final String TYPE_VIDEO = "video";

    public static final String TYPE_FILE = "file";

    public static final String TYPE_AUDIO = "audio";

    public ResourceDao resourceDao;

    /**
     * Read only in initialize, so queries use the user id that was current at the last call to it.
     */
    public long userId;

    public ResourceRepository() {
        initialize();
    }

    public static ResourceRepository getInstance() {
        return ResourceRepository.Holder.INSTANCE;
    }

    public static class Holder {
        public static ResourceRepository INSTANCE = new ResourceRepository();
    }

    public void initialize() {
        userId = UserManager.getInstance().getUserId();
        resourceDao = MyDatabaseByUser.getInstance(BaseApplication.instance).getResourceDao();
    }

    /**
     * The consumer gets the number of ids the insert returns, or 0 when there is nothing to insert
     * or a write fails. Example: five resources with two flagged deleted delete those two silently
     * and report 3 if the insert returns three ids; if all five are flagged, the delete's outcome
     * reports 0.
     */
    public void saveResources(List<Resource> resources, Consumer<Integer> integerConsumer) {
        if (CollectionUtils.isEmpty(resources)) {
            try {
                // accept may throw, so the call is wrapped and anything it throws is dropped.
                integerConsumer.accept(0);
            } catch (Throwable throwable) {
            }
            return;
        }
        List<ResourceEntity> deleted = new ArrayList<>();
        List<ResourceEntity> deletedList = new ArrayList<>();
        for (Resource resource : resources) {
            ResourceEntity entity = new ResourceEntity(resource);
            if (resource.getDeleted() == 1) {
                deleted.add(entity);
            } else {
                deletedList.add(entity);
            }
        }
        if (deleted.size() > 0) {
            // only reports back here when there is nothing else to insert
            resourceDao.deleteAll(deleted).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                if (deletedList.size() == 0) integerConsumer.accept(0);
            }).subscribe(integer -> {
                if (deletedList.size() == 0) integerConsumer.accept(0);
            }, throwable -> {
            });
        }
        if (deletedList.size() > 0) {
            resourceDao.insertAll(deletedList).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
                integerConsumer.accept(0);
            }).subscribe(longs -> {
                integerConsumer.accept(longs.size());
            }, throwable -> {
            });
        }
    }

    /**
     * Returns null for an empty or null list and otherwise only the non-deleted entities, each
     * stamped with the current AppState.pendingClockCount. Both writes are fire-and-forget, so the
     * method returns before they finish.
     */
    public ArrayList<ResourceServerEntity> prepareServerResources(List<Resource> resources) {
        if (CollectionUtils.isEmpty(resources)) {
            return null;
        }
        ArrayList<ResourceServerEntity> entities = new ArrayList<>();
        List<ResourceEntity> deleted = new ArrayList<>();
        for (Resource sr : resources) {
            if (sr.getDeleted() == 1) {
                ResourceEntity entity = new ResourceEntity(sr);
                deleted.add(entity);
            } else {
                // This changes the caller's Resource objects as well as the entities built from
                // them.
                sr.setUsn(AppState.pendingClockCount);
                entities.add(new ResourceServerEntity(sr));
            }
        }
        if (CollectionUtils.isNotEmpty(deleted)) {
            resourceDao.deleteAll(deleted)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(count -> {
                    });
        }

        if (CollectionUtils.isNotEmpty(entities)) {
            resourceDao.updateFromServer(entities)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                    });
        }
        return entities;
    }

    /**
     * This is a soft delete: the row is kept with deleted set to 1 and a fresh usn and modify
     * time. Only after the update emits is updateUserSpace called with false and the entity's
     * size, the opposite flag to addResource.
     */
    public void deleteResource(ResourceEntity entity, Consumer<Integer> integerConsumer) {
        entity.setDeleted(1);
        entity.refreshUsn();
        entity.refreshModifyTime();
        resourceDao.update(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            //更新空间
            CollectQuotaManager.getInstance().updateUserSpace(false, entity.getSize());
            integerConsumer.accept(integer);
        });
    }

    /**
     * Sizes are summed before the single updateAll, so the quota changes once. For example, sizes
     * 100 and 250 pass 350. An empty list sends an empty update and a total of 0.
     */
    public void deleteResources(List<ResourceEntity> entities, Consumer<Integer> integerConsumer) {
        long totalSize = 0;
        for (ResourceEntity entity : entities) {
            totalSize = totalSize + entity.getSize();
            entity.setDeleted(1);
            entity.refreshUsn();
            entity.refreshModifyTime();
        }
        // A copy is needed because the lambda can capture only an effectively final variable.
        long finalTotalSize = totalSize;
        resourceDao.updateAll(entities).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            //更新空间
            CollectQuotaManager.getInstance().updateUserSpace(false, finalTotalSize);
            integerConsumer.accept(integer);
        });
    }

    /**
     * Marks the upload row for resourceId as content synced and locally present;
     * markUploadUnsynced writes 0 to both flags. A failure reaches the consumer as 0.
     */
    public void markUploadSynced(String resourceId, Consumer<Integer> integerConsumer) {
        ResourceUploadEntity entity = new ResourceUploadEntity();
        entity.setResourceId(resourceId);
        entity.setContentSynced(1);
        entity.setLocalExist(1);
        resourceDao.updateUpload(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            integerConsumer.accept(0);
        }).subscribe(integerConsumer);
    }

    public void markUploadUnsynced(String resourceId, Consumer<Integer> integerConsumer) {
        ResourceUploadEntity entity = new ResourceUploadEntity();
        entity.setResourceId(resourceId);
        entity.setContentSynced(0);
        entity.setLocalExist(0);
        resourceDao.updateUpload(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            integerConsumer.accept(0);
        }).subscribe(integerConsumer);
    }

    /**
     * isThumbExist is written as 0 together with the remote thumbnail URL and the given usn;
     * addResource is where it is set to 1.
     */
    public void updateUploadThumb(int usn, String resourceId, String thumbUrl, Consumer<Integer> integerConsumer) {
        ResourceUploadThumbEntity entity = new ResourceUploadThumbEntity();
        entity.setResourceId(resourceId);
        entity.setIsThumbExist(0);
        entity.setThumbRemoteUrl(thumbUrl);
        entity.setUsn(usn);
        resourceDao.updateUploadThumb(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            integerConsumer.accept(0);
        }).subscribe(integerConsumer);
    }

    /**
     * Uses the current AppState.pendingClockCount, the same value prepareServerResources stamps on
     * server rows.
     */
    public void loadAllActive(Consumer<List<ResourceEntity>> consumer) {
        resourceDao.listUpdatedSince(userId, AppState.pendingClockCount)
                .subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
    }

    public void loadRecent(int count, Consumer<List<ResourceEntity>> consumer) {
        resourceDao.listUnsynced(userId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void loadOldest(int count, Consumer<List<ResourceEntity>> consumer) {
        resourceDao.listWithThumbs(userId, count)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void loadByIds(List<String> resourceIdList, Consumer<List<ResourceEntity>> consumer) {
        resourceDao.listByIds(userId, resourceIdList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void loadByChecksum(String checksum, Consumer<List<ResourceEntity>> consumer) {
        resourceDao.findByMd5(userId, checksum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    /**
     * order 0 picks the plain listings and any other value the BySize variants. TYPE_FILE goes to
     * the document queries, and every other type to the media-type queries with type passed
     * through; type must be non-null. On error the message is logged and the consumer gets an
     * empty list.
     */
    public void loadByType(String type, int order, Consumer<List<ResourceEntity>> consumer) {
        Single<List<ResourceEntity>> flowable;

        if (order == 0) {
            if (type.equals(TYPE_FILE)) {
                flowable = resourceDao.listDocuments(userId);
            } else {
                flowable = resourceDao.listByMediaType(userId, type);
            }
        } else {
            if (type.equals(TYPE_FILE)) {
                flowable = resourceDao.listDocumentsBySize(userId);
            } else {
                flowable = resourceDao.listByMediaTypeBySize(userId, type);
            }
        }

        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> Logger.info(throwable.getMessage()))
                .subscribe(consumer, throwable -> consumer.accept(new ArrayList<>()));

    }

    /**
     * type 0 is handled as an image, 1 gets a duration and a video thumbnail, and 2 gets only a
     * duration; other values get neither. The consumer is called after the insert and quota
     * update, and for type 1 only once createVideoThumbnail calls back.
     */
    public void addResource(int type, int typeSrc, String path, String fileName, long fileLength, Consumer<ResourceEntity> consumer) {
        // One id is shared by the row and the thumbnail event, so listeners can match the event to
        // the resource.
        String resourceId = VipTipHelper.getUuid();
        if (type == 0) {
            // This task runs alongside the insert, so the consumer may receive the entity before
            // the thumbnail file is written. The SAVE_THUMBNAIL_FINISH event with the resource id
            // marks when the file is ready; no event is posted if decoding returns null.
            TaskExecutor.getInstance().execute(new BackgroundTask() {
                @Override
                public void run() {
                    Bitmap bitmap = BitmapUtils.decodeScaledStream(BaseApplication.instance, path, 500);
                    if (bitmap != null) {
                        String thumbPath = MediaFileHelper.picThumbPath(BaseApplication.instance, fileName);
                        FileHelper.saveBitmap(BaseApplication.instance, bitmap, thumbPath, true);
                        SaveThumbFinish event = new SaveThumbFinish();
                        event.resourceId = resourceId;
                        event.type = TYPE_IMAGE;
                        EventBusUtils.postEvent("SAVE_THUMBNAIL_FINISH", event);
                        bitmap.recycle();
                    }
                }
            });
        }
        Analytics.getInstance().onEvent("34A6C095-576C-4E37-8653-3B2FD8BFDB47");
        ResourceEntity entity = new ResourceEntity();
        entity.setResourceId(resourceId);
        entity.refreshUsn();
        entity.setMediaType(MediaFileHelper.mimeType(type, fileName));
        entity.setSize(fileLength);
        // The file name without its extension becomes the checksum; for example, a path ending in
        // /ab12cd.jpg gives ab12cd. The path must contain a dot after its last separator, or
        // substring throws.
        entity.setMd5Checksum(path.substring(path.lastIndexOf(File.separator) + 1, path.lastIndexOf(".")));
        entity.setTypeSrc(typeSrc);
        entity.setReferName(fileName);
        entity.refreshCreateTime();
        entity.refreshModifyTime();
        entity.setLocalExist(1);

        if (type == 1 || type == 2) {
            // The value is divided by 1000 and truncated before the int cast, so 65400 becomes 65.
            entity.setDuration((int) (FileHelper.getVideoDuration(BaseApplication.instance, path) / 1000L));
        }

        if (type == 0) {
            entity.setIsThumbExist(1);
            // This is the same path the background task writes to, so the stored location matches
            // the thumbnail file.
            entity.setThumbRemoteUrl(MediaFileHelper.picThumbPath(BaseApplication.instance, fileName));
        } else if (type == 1) {
            entity.setIsThumbExist(1);
            // The video thumbnail is named after the checksum plus .png, and createVideoThumbnail
            // later receives that checksum.
            entity.setThumbRemoteUrl(MediaFileHelper.videoThumbPath(BaseApplication.instance, entity.getMd5Checksum() + ".png"));
        }
        // The quota update and the callback run only when the insert emits a row id.
        resourceDao.insert(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            //更新空间
            CollectQuotaManager.getInstance().updateUserSpace(true, fileLength);
            if (type == 1) {
                MediaFileHelper.createVideoThumbnail(path, entity.getMd5Checksum(), thumbPath -> {
                    // Anything the consumer throws inside the thumbnail callback is dropped.
                    try {
                        consumer.accept(entity);
                    } catch (Throwable throwable) {
                    }
                });
            } else {
                consumer.accept(entity);
            }
        });
    }
}
