/*
 * Collects sound requests from game code and carries them out on its own thread, started by the
 * constructor. request adds to a pending list. checkRequests moves the requests whose
 * canBeFulfilled is true onto a blocking queue. The thread takes from that queue, fulfils each
 * request and returns it to the request pool for reuse. onPlay and onStop keep a map from the ids
 * handed out by createPlayRequest to SoundPool stream ids, under a lock so the player thread and
 * other callers see the same map.
 */
package xaero.rotatenjump.game.sound;

import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class SoundEffectPlayer implements Runnable{
	private int nextImplementationId;
	SoundPool soundPool;
	private SoundEffectRequestPool requestPool;
	private final ArrayList<SoundEffectRequestPool.SoundEffectRequest> requestList;
    private final BlockingQueue<SoundEffectRequestPool.SoundEffectRequest> fulfillableRequestQueue;
    private final SparseIntArray implementationIdToStreamId;
    private boolean working;
    private Thread playerThread;
	
	public SoundEffectPlayer(SoundEffectRequestPool requestPool){
		// A SoundPool that plays at most 10 streams at once on the music stream.
		this.soundPool = new SoundPool(10,AudioManager.STREAM_MUSIC,0);
		this.requestPool = requestPool;
		this.requestList = new ArrayList<>();
		this.fulfillableRequestQueue = new LinkedBlockingQueue<>();
		this.implementationIdToStreamId = new SparseIntArray();
		this.working = true;
		this.playerThread = new Thread(this);
		playerThread.start();
	}
	public SoundEffectRequestPool.PlayRequest createPlayRequest(SoundEffect soundEffect,float leftVolume, float rightVolume, int priority, int loop, float rate) {
		// Each play request gets the next implementation id, starting at 0, which later links it
		// to its stream.
		return this.requestPool.getPlayRequest(soundEffect, leftVolume, rightVolume, priority, loop, rate, nextImplementationId++);
	}
	void onPlay(int implementationId, int streamId) {
		synchronized(this.implementationIdToStreamId){
			this.implementationIdToStreamId.put(implementationId, streamId);
		}
	}
	void onStop(int implementationId) {
		synchronized(this.implementationIdToStreamId){
			this.implementationIdToStreamId.delete(implementationId);
		}
	}
	void clearIdMap() {
		synchronized(this.implementationIdToStreamId){
			this.implementationIdToStreamId.clear();
		}
	}
	public Integer getStreamId(int implementationId) {
		synchronized(this.implementationIdToStreamId){
			// SparseIntArray returns 0 for an unknown id, so an unplayed or stopped sound reads as
			// stream 0 here rather than null.
			return this.implementationIdToStreamId.get(implementationId);
		}
	}
	public void request(SoundEffectRequestPool.SoundEffectRequest request) {
		synchronized(this.requestList){
			this.requestList.add(request);
		}
	}
	/**
	 * The size is read once, so requests added during the scan wait for the next call. After a
	 * removal, i-- keeps the next entry from being skipped, and the break stops the scan once the
	 * list has shrunk below i.
	 */
	public void checkRequests(){
		int size = this.requestList.size();
		for(int i = 0; i < size; i++){
			SoundEffectRequestPool.SoundEffectRequest request;
			synchronized(this.requestList){
				if(i >= this.requestList.size())
					break;
				request = this.requestList.get(i);
			}
			if(request.canBeFulfilled(this)){
				synchronized(this.requestList){
					this.fulfillableRequestQueue.add(request);
					this.requestList.remove(i);
					i--;
				}
			}
		}
	}
	@Override
	public void run() {
		try {
			while(working){
				// take blocks until a request arrives, so stop only takes effect after the next
				// request wakes the thread.
				SoundEffectRequestPool.SoundEffectRequest request = fulfillableRequestQueue.take();
				request.fulfill(this);
				// The request object is returned to the pool for reuse, so nothing should keep a
				// reference to it after fulfilment.
				this.requestPool.addToPool(request);
			}
		} catch (Exception e) {
			// Any failure, including an interrupt while waiting, is wrapped and ends the player
			// thread.
			throw new RuntimeException("Sound Effect Player thread error.",e);
		}
	}
	public void stop() {
		this.working = false;
	}
	public SoundPool getSoundPool() {
		return soundPool;
	}
}
