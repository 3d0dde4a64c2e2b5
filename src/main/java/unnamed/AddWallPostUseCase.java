/*
 * Submits a text post to a place and reports progress to two listeners. submitPost first builds a
 * local post with a non-positive random id and the current time, and hands it to the post listener
 * at once. It then sends a separate place post through the repository on an I/O thread. Server
 * events are routed by code: 7849 delivers a result, after copying the server's time onto the
 * local post, and 7850 delivers a message. Any stream error becomes the generic error message, and
 * every event then reaches reportResult. createPosts builds one local post per camera item in the
 * same way.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.util.Log;

import com.garvenex.v2.GarveNexApplication;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.joda.time.DateTime;

public class AddWallPostUseCase extends BasePresenter
{



    public final SyncRepositoryHolder repository= new SyncRepositoryHolder();


    /**
     * This runs on the I/O scheduler, because of observeOn, so listener callbacks arrive off the
     * main thread.
     */
    private void handleResponse(PlaceEvent event, Post post) throws Exception
    {
        switch (event.getCode())
        {
            // Codes other than 7849 and 7850 reach neither listener, but they still go to
            // reportResult.
            case 7850:
                notifyMessage(event,post);
                break;

            case 7849:
                if (event.getPost()!=null&&event.getPost().getContentDTO()!=null)
                {
                    long actualDate = event.getPost().getContentDTO().getTookAt();
                    // A zero or negative server time is ignored, so the local post keeps the time
                    // that buildPost set.
                    if (actualDate>0)
                    {
                        post.getContentDTO().setTookAt(actualDate);
                    }

                }
                notifyResult(event,post);
                break;
        }
        reportResult(event);
    }


    public PostCallback callback;
    public PostCallback.Listener postCallback;
    public Post post;

    @SuppressLint("CheckResult")
    public void submitPost(Place3 place, final FilterModel filterModel)
    {
        // buildPost notifies postCallback synchronously, so the listener sees the post before any
        // server reply.
        post = buildPost(filterModel);
        // The lambdas capture this post, so responses still refer to it even if a later submission
        // replaces the post field.
        final Post localPost = post;
        // The post sent to the server is a separate object built from the place and filter; it is
        // not the local post.
        Post submittedPost = createPlacePost(place,filterModel);
        QueryParams queryParams = new QueryParams();

        //Proveo el tiempo en el cual se eliminará
        queryParams.setKeepForNHrs(filterModel.getKeep24Hrs());
        AddWallPostUseCase self = this;
        // The same two codes that handleResponse switches on are passed with the request.
        repository.getRepository()
                .addPost(submittedPost, queryParams,new EventCodeResult(7849,7850))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        event -> handleResponse(event, localPost), e -> onError(e, localPost), () -> self.onComplete());

    }

    /**
     * Local ids are never positive. A positive random long is negated, so 42 becomes -42, while 0
     * stays 0. The generator is seeded from System.nanoTime on every call.
     */
    public final Post newPost()
    {
        Post post = new Post();
        Random rnd = new Random(System.nanoTime());
        Long id = rnd.nextLong();
        //Se coloca el valor como negativo.
        id = (id < 0L ? id : (Long) (id * -1L));
        post.setId(String.valueOf(id));
        post.setContentDTO(new ContentItem());

        //Seteamos el usuario
        post.setUserDTO(GarveNexUtils.getCurrentUser());
        return post;
    }

    public final void onComplete()
    {
        Log.d(AddWallPostUseCase.class.getSimpleName(),"onComplete");
    }

    public final void notifyMessage(PlaceEvent event, Post post)
    {
        if (callback!=null)
        {
            callback.onMessage(event.getMessage(),post);
        }
    }

    /**
     * Every stream error is reported as the generic message, paired with the submitted post.
     */
    public void onError(Throwable throwable, Post post)
    {
        throwable.printStackTrace();
        if (callback!=null)
        {
            callback.onMessage(GarveNexApplication.genericErrorMessage,post);
        }
    }

    public final void notifyResult(PlaceEvent event,Post post)
    {
        if (callback!=null)
        {
            callback.onResult(event,post);
        }
    }

    //Arma el posteo local y lo notifica.

    public final Post buildPost(final FilterModel filterModel)
    {
        final Post post = newPost();
        post.getContentDTO().setText(filterModel.getTextPost());
        //Proveo el tiempo en el cual se eliminará
        post.getContentDTO().setKeepForNHrs(filterModel.getKeep24Hrs());

        // Posts built here are always marked as plain text.
        post.getContentDTO().setContentType("txt");


        //Momento actual en milisegundos.
        long currentTime = new DateTime().getMillis();
        post.getContentDTO().setTookAt(currentTime);
        notifyAttachment(post);

        return post;
    }


    //Entrega una lista de posteos con sus CameraContent correspondientes asignadas
    public List<Post> createPosts(final List<CameraContent> cameraContent)
    {
        // A null input yields null rather than an empty list, while an empty input yields an empty
        // list.
        List<Post> postData;

        if (cameraContent!=null)
        {
            postData= new ArrayList<>();
            for (CameraContent eachContent : cameraContent)
            {
                // Each camera item gets its own fresh id, the current time and the current user.
                final Post newSlice = newPost();
                newSlice.getContentDTO().setContentType(eachContent.getContentType());
                newSlice.getContentDTO().setLocalPath(eachContent.getLocalPath());
                newSlice.getContentDTO().setPrivacyType(eachContent.getPrivacyType());
                newSlice.getContentDTO().setText(eachContent.getCaption());
                newSlice.getContentDTO().setTookAt(DateTime.now().getMillis());
                newSlice.setCameraContentDTO(eachContent);
                //Nombre del archivo
                newSlice.setFileName(eachContent.getFileName());
                newSlice.setUserDTO(GarveNexUtils.getCurrentUser());
                newSlice.setCameraContentDTO(eachContent);

                //Indica si es un reintento.
                newSlice.setRetry(eachContent.isRetry());

                //Se le indica el estado asignado.
                newSlice.setUploadStatus(eachContent.getStatus());

                newSlice.setOriginalFileName(eachContent.getOriginalFileName());

                postData.add(newSlice);
            }
        }
        else
        {
            postData=null;
        }

        return postData;
    }

    /**
     * Only the text, keep-hours and place id are sent; local content and user data stay with the
     * local post.
     */
    public final Post createPlacePost(Place3 place, FilterModel filterModel)
    {
        Post post = new Post();
        post.setText(filterModel.getTextPost());
        post.setKeepForNHrs(filterModel.getKeep24Hrs());
        post.setPlaceID(place.getId());
        return post;
    }

    //Notifica el posteo creado al listener.
    public final void notifyAttachment(Post post)
    {
        if (postCallback!=null)
        {
            postCallback.onPostCreated(post);
        }
    }

    public void setCallback(PostCallback callback)
    {
        this.callback = callback;
    }

    public void setPostCallback(PostCallback.Listener postCallback)
    {
        this.postCallback = postCallback;
    }
}
