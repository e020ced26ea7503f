/*
 * Holds four on/off preferences and broadcasts the whole object to subscribers each time a setter
 * is called. The constructor builds a published, already connected flowable whose create callback
 * stores the emitter and pushes the current state once. Each setter then writes its field and
 * emits this through that stored emitter. onChange and onChangeObservable return the same
 * flowable.
 */
package pl.pellelin.foris_control_app.application;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.flowables.ConnectableFlowable;

import javax.inject.Inject;

import pl.pellelin.foris_control_app.application.di.ApplicationLifeTimeScope;

@ApplicationLifeTimeScope
public class ApplicationPreferences {

    private boolean autoSignIn;
    private boolean showQrScanner;
    private boolean beepOn;
    private boolean downloadOn;
    private ConnectableFlowable<ApplicationPreferences> onChangeObservable;
    private FlowableEmitter<ApplicationPreferences> onChangeEmitter;

    public boolean autoSignIn(){
        return autoSignIn;
    }
    public boolean showQrScanner(){
        return  showQrScanner;
    }
    public boolean beepOn(){
        return beepOn;
    }

    public boolean downloadOn(){
        return  downloadOn;
    }

    public ConnectableFlowable<ApplicationPreferences> onChangeObservable(){
        return  onChangeObservable;
    }

    public FlowableEmitter<ApplicationPreferences> onChangeEmitter(){
        return  onChangeEmitter;
    }

    @Inject
    public ApplicationPreferences(){
        // Flowable.create runs its callback when connect() subscribes upstream, which happens
        // synchronously here, so onChangeEmitter is assigned before the constructor returns;
        // without connect the setters would find no emitter.
        onChangeObservable = Flowable
                .<ApplicationPreferences>create(emitter -> {
                    onChangeEmitter = emitter;
                    onChangeEmitter.onNext(this);
                }, BackpressureStrategy.BUFFER)
                .publish();
        onChangeObservable.connect();
    }

    public void autoSignIn(final boolean autoSignIn){
        this.autoSignIn = autoSignIn;
        // Every setter emits even when the value is unchanged, so subscribers get one notification
        // per call.
        onChangeEmitter.onNext(this);
    }

    public void showQrScanner(final boolean show){
        showQrScanner = show;
        onChangeEmitter.onNext(this);
    }

    public void beepOn(  final boolean beepOn){
        this.beepOn = beepOn;
        onChangeEmitter.onNext(this);
    }

    public void downloadOn(final boolean downloadOn){
        this.downloadOn = downloadOn;
        onChangeEmitter.onNext(this);
    }

    public ConnectableFlowable<ApplicationPreferences> onChange(){
        return onChangeObservable;
    }
}
