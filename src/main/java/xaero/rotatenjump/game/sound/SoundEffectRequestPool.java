/*
 * Pools reusable sound commands by kind, so changes to playback can be handed to a
 * SoundEffectPlayer without building a new object each time. Each getter takes the oldest pooled
 * instance of its kind and refills it through reuse, or constructs a new one when that kind's
 * deque is empty. addToPool puts a finished request back at the tail. All deque access locks the
 * same map, so taking and returning requests are serialized across threads. A request's fulfill
 * applies its change to player.soundPool and finds the stream through the player's id map, which
 * PlayRequest fills via onPlay.
 */
package xaero.rotatenjump.game.sound;

import java.util.ArrayDeque;
import java.util.HashMap;

public class SoundEffectRequestPool {

    /**
     * One deque per RequestType, all created in the constructor, so deques.get never returns null
     * for a type; the map itself is the lock for every pool operation.
     */
    private final HashMap<RequestType, ArrayDeque<SoundEffectRequest>> deques = new HashMap<>();
    /**
     * Carries no per-call data, so this one instance serves every clear-map request instead of
     * coming from a deque.
     */
    public final ClearMapRequest CLEAR_MAP_REQUEST;

    public SoundEffectRequestPool(){
        RequestType[] types = RequestType.values();
        for(int i = 0, l = types.length; i < l; i++)
            deques.put(types[i], new ArrayDeque<>());
        CLEAR_MAP_REQUEST = new ClearMapRequest();
    }

    /**
     * The deque is chosen by the request's own type. Appending at the tail while the getters
     * remove from the head reuses instances oldest first. The same object must not be returned
     * twice, or two later getters could hand it out at once.
     */
    public void addToPool(SoundEffectRequest request){
        synchronized (deques) {
            deques.get(request.type).addLast(request);
        }
    }

    /**
     * Example: with two pooled PlayRequests A then B, the first call returns A refilled with these
     * arguments, the next returns B, and a third constructs a new one.
     */
    public SoundEffectRequestPool.PlayRequest getPlayRequest(SoundEffect se, float leftVolume, float rightVolume, int priority, int loop, float rate, int implementationID){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.PLAY);
            if(deque.isEmpty())
                return new PlayRequest(se, leftVolume, rightVolume, priority, loop, rate, implementationID);
            return ((PlayRequest)deque.removeFirst()).reuse(se, leftVolume, rightVolume, priority, loop, rate, implementationID);
        }
    }

    public SoundEffectRequestPool.PauseRequest getPauseRequest(int implementationId){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.PAUSE);
            if(deque.isEmpty())
                return new PauseRequest(implementationId);
            // PauseRequest adds no fields, so the base reuse(int) is enough; its result is cast
            // back to the subclass, as the resume and stop getters also do.
            return (PauseRequest) deque.removeFirst().reuse(implementationId);
        }
    }

    public SoundEffectRequestPool.ResumeRequest getResumeRequest(int implementationId){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.RESUME);
            if(deque.isEmpty())
                return new ResumeRequest(implementationId);
            return (ResumeRequest) deque.removeFirst().reuse(implementationId);
        }
    }

    public SoundEffectRequestPool.LoopRequest getLoopRequest(int implementationId, int loop){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.LOOP);
            if(deque.isEmpty())
                return new LoopRequest(implementationId, loop);
            return ((LoopRequest)deque.removeFirst()).reuse(implementationId, loop);
        }
    }

    public SoundEffectRequestPool.PriorityRequest getPriorityRequest(int implementationId, int priority){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.PRIORITY);
            if(deque.isEmpty())
                return new PriorityRequest(implementationId, priority);
            return ((PriorityRequest)deque.removeFirst()).reuse(implementationId, priority);
        }
    }

    public SoundEffectRequestPool.RateRequest getRateRequest(int implementationId, float rate){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.RATE);
            if(deque.isEmpty())
                return new RateRequest(implementationId, rate);
            return ((RateRequest) deque.removeFirst()).reuse(implementationId, rate);
        }
    }

    public SoundEffectRequestPool.VolumeRequest getVolumeRequest(int implementationId, float leftVolume, float rightVolume){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.VOLUME);
            if(deque.isEmpty())
                return new VolumeRequest(implementationId, leftVolume, rightVolume);
            return ((VolumeRequest)deque.removeFirst()).reuse(implementationId, leftVolume, rightVolume);
        }
    }

    public SoundEffectRequestPool.StopRequest getStopRequest(int implementationId){
        synchronized (deques) {
            ArrayDeque<SoundEffectRequest> deque = deques.get(RequestType.STOP);
            if(deque.isEmpty())
                return new StopRequest(implementationId);
            return (StopRequest) deque.removeFirst().reuse(implementationId);
        }
    }

    /**
     * Keys both the pool map and each request's kind; canBeFulfilled treats PLAY differently from
     * all the others.
     */
    private enum RequestType{
        PLAY,
        PAUSE,
        RESUME,
        LOOP,
        PRIORITY,
        RATE,
        VOLUME,
        STOP,
        CLEAR_MAP
    }

    /**
     * Starts a sound and registers the stream it gets under implementationId, which is the key
     * every later request with that id looks up.
     */
    public static class PlayRequest extends SoundEffectRequest{
        private SoundEffect se;
        private int priority;
        private float leftVolume;
        private float rightVolume;
        private int loop;
        private float rate;
        /**
         * Hides the base class field of the same name. reuse writes this one, and canBeFulfilled
         * never needs the base one for PLAY because its type check returns true first.
         */
        private int implementationId;

        private PlayRequest(SoundEffect se, float leftVolume, float rightVolume, int priority, int loop, float rate, int implementationId){
            super(RequestType.PLAY);
            reuse(se, leftVolume, rightVolume, priority, loop, rate, implementationId);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            // A sound effect belongs to one player; playing its pool id through another player's
            // pool is refused with an exception.
            if(se.getPlayer() != player)
                throw new RuntimeException("Wrong player for the sound effect " + se.getRawId());
            int streamId = player.soundPool.play(se.getPoolSoundId(), leftVolume, rightVolume, priority, loop, rate);
            // Maps implementationId to streamId, so that getStreamId can resolve it for pause,
            // volume, stop and the other requests.
            player.onPlay(implementationId, streamId);
        }

        /**
         * The constructor and the pool getter both use this, so a new request and a reused one are
         * filled the same way; it returns this so getPlayRequest can return the call directly.
         */
        private SoundEffectRequestPool.PlayRequest reuse(SoundEffect se, float leftVolume, float rightVolume, int priority, int loop, float rate, int implementationId){
            this.se = se;
            this.leftVolume = leftVolume;
            this.rightVolume = rightVolume;
            this.priority = priority;
            this.loop = loop;
            this.rate = rate;
            this.implementationId = implementationId;
            return this;
        }

        public int getImplementationId() {
            return implementationId;
        }
    }

    public static class PauseRequest extends SoundEffectRequest{
        private PauseRequest(int implementationId) {
            super(RequestType.PAUSE);
            reuse(implementationId);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            player.soundPool.pause(player.getStreamId(implementationId));
        }
    }

    public static class ResumeRequest extends SoundEffectRequest{
        private ResumeRequest(int implementationId) {
            super(RequestType.RESUME);
            reuse(implementationId);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            player.soundPool.resume(player.getStreamId(implementationId));
        }
    }

    public static class LoopRequest extends SoundEffectRequest{
        private int loop;
        private LoopRequest(int implementationId, int loop) {
            super(RequestType.LOOP);
            reuse(implementationId, loop);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            // The stream id is looked up once; the stream is paused before its loop count changes
            // and resumed afterwards.
            int streamId = player.getStreamId(implementationId);
            player.soundPool.pause(streamId);
            player.soundPool.setLoop(streamId, loop);
            player.soundPool.resume(streamId);
        }
        /**
         * Calls the base reuse to set the inherited implementationId that fulfill and
         * canBeFulfilled read, then stores the loop value.
         */
        private LoopRequest reuse(int implementationId, int loop){
            super.reuse(implementationId);
            this.loop = loop;
            return this;
        }
    }

    public static class PriorityRequest extends SoundEffectRequest{
        private int priority;
        public PriorityRequest(int implementationId, int priority) {
            super(RequestType.PRIORITY);
            reuse(implementationId, priority);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            player.soundPool.setPriority(player.getStreamId(implementationId), priority);
        }

        private PriorityRequest reuse(int implementationId, int priority){
            super.reuse(implementationId);
            this.priority = priority;
            return this;
        }
    }

    public static class RateRequest extends SoundEffectRequest{
        private float rate;
        public RateRequest(int implementationId, float rate) {
            super(RequestType.RATE);
            reuse(implementationId, rate);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            player.soundPool.setRate(player.getStreamId(implementationId), rate);
        }

        private RateRequest reuse(int implementationId, float rate){
            super.reuse(implementationId);
            this.rate = rate;
            return this;
        }
    }

    public static class VolumeRequest extends SoundEffectRequest{
        private float leftVolume;
        private float rightVolume;
        public VolumeRequest(int implementationId, float leftVolume, float rightVolume) {
            super(RequestType.VOLUME);
            reuse(implementationId, leftVolume, rightVolume);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            player.soundPool.setVolume(player.getStreamId(implementationId), leftVolume, rightVolume);
        }

        private VolumeRequest reuse(int implementationId, float leftVolume, float rightVolume){
            super.reuse(implementationId);
            this.leftVolume = leftVolume;
            this.rightVolume = rightVolume;
            return this;
        }
    }

    public static class StopRequest extends SoundEffectRequest{
        public StopRequest(int implementationId) {
            super(RequestType.STOP);
            reuse(implementationId);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            // The stream id is resolved and the stream stopped before onStop is told about this
            // id.
            player.soundPool.stop(player.getStreamId(implementationId));
            player.onStop(implementationId);
        }
    }

    public static class ClearMapRequest extends SoundEffectRequest{
        public ClearMapRequest() {
            super(RequestType.CLEAR_MAP);
        }

        @Override
        public void fulfill(SoundEffectPlayer player) {
            // Works on the player's id map rather than on a stream.
            player.clearIdMap();
        }
    }

    /**
     * Base of every pooled command. type fixes its pool deque and is set once by the constructor,
     * while implementationId is refilled on each reuse.
     */
    public static abstract class SoundEffectRequest{
        private RequestType type;
        int implementationId;
        SoundEffectRequest(RequestType type){
            this.type = type;
        }

        SoundEffectRequest reuse(int implementationId){
            this.implementationId = implementationId;
            return this;
        }

        /**
         * PLAY can always run; every other type needs a stream id already registered for
         * implementationId. For example, a pause for id 3 returns false until a play for id 3 has
         * been fulfilled.
         */
        boolean canBeFulfilled(SoundEffectPlayer player){
            return type == RequestType.PLAY || player.getStreamId(implementationId) != null;
        }

        public abstract void fulfill(SoundEffectPlayer player);
    }

}
